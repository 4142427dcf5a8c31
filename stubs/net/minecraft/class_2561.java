// Stand-in for Minecraft's Text (class_2561): only the members the mod and the example call.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** A chat or HUD text: content, style and appended texts. */
public class class_2561 {
    final Object content;
    final List<class_2561> siblings = new ArrayList<>();
    class_2583 style = new class_2583();

    class_2561(Object content) {
        this.content = content;
    }

    /** A literal text. */
    public static class_5250 method_43470(String string) {
        return new class_5250(string);
    }

    /** A translatable text, resolved through the loaded mods' en_us.json. */
    public static class_5250 method_43469(String key, Object... args) {
        return new class_5250(new class_2588(key, args));
    }

    /** The content: a literal String or a translatable class_2588. */
    public Object method_10851() {
        return content;
    }

    /** The style. */
    public class_2583 method_10866() {
        return style;
    }

    /** The appended texts. */
    public List<class_2561> method_10855() {
        return siblings;
    }

    /** The whole text as a plain string. */
    public String getString() {
        StringBuilder string = new StringBuilder(
            content instanceof class_2588 translatable ? translatable.resolve() : String.valueOf(content));
        siblings.forEach(sibling -> string.append(sibling.getString()));
        return string.toString();
    }
}
