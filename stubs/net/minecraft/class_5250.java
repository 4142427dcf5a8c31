// Stand-in for Minecraft's MutableText (class_5250).
package net.minecraft;

import java.util.function.UnaryOperator;

/** A text whose style and appended texts can be changed. */
public class class_5250 extends class_2561 {

    class_5250(Object content) {
        super(content);
    }

    /** Apply the formattings. */
    public class_5250 method_27695(class_124... formattings) {
        for (class_124 formatting : formattings) {
            method_27692(formatting);
        }
        return this;
    }

    /** Apply one formatting. */
    public class_5250 method_27692(class_124 formatting) {
        if (formatting == class_124.field_1067) {
            style.bold = true;
        } else {
            style.color = formatting;
        }
        return this;
    }

    /** Change the style. */
    public class_5250 method_27694(UnaryOperator<class_2583> styleUpdater) {
        style = styleUpdater.apply(style);
        return this;
    }

    /** Append a text. */
    public class_5250 method_10852(class_2561 text) {
        siblings.add(text);
        return this;
    }
}
