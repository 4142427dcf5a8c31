// Stand-in for Minecraft's TextRenderer (class_327): measures with the default font's glyph advances.
package net.minecraft;

/** Measures text. */
public class class_327 {

    /** The width of the string in GUI pixels. */
    public int method_1727(String text) {
        int width = 0;
        for (char c : text.toCharArray()) {
            width += "!',.:;i|".indexOf(c) >= 0 ? 2
                : "l`".indexOf(c) >= 0 ? 3
                : " \"()*I[]t{}".indexOf(c) >= 0 ? 4
                : "<>fk".indexOf(c) >= 0 ? 5
                : "@~".indexOf(c) >= 0 ? 7 : 6;
        }
        return width;
    }
}
