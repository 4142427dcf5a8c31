// Stand-in for Minecraft's DrawContext (class_332): records each draw as a line instead of rendering it,
// and marks a texture that is not on the classpath as MISSING.
package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Draws on the HUD. */
public class class_332 {
    /** What was drawn, in order. */
    public final List<String> draws = new ArrayList<>();

    /** Draw text; returns the x after it. */
    public int method_51433(class_327 font, String text, int x, int y, int color, boolean shadow) {
        draws.add(String.format("text \"%s\" at (%d, %d) colour %08X", text, x, y, color));
        return x + font.method_1727(text);
    }

    /** Draw a region of a texture, with the shader colour's alpha. */
    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height,
                             int textureWidth, int textureHeight) {
        boolean found = class_332.class.getResource("/assets/" + texture.namespace() + "/" + texture.path()) != null;
        draws.add(String.format(Locale.ROOT, "texture %s at (%d, %d) size %dx%d alpha %.2f%s",
            texture, x, y, width, height, RenderSystem.getShaderColor()[3], found ? "" : " MISSING"));
    }
}
