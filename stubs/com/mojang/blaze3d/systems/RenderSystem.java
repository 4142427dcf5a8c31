// Stand-in for Blaze3D's RenderSystem: keeps the shader colour that draws are tinted with;
// binding and blending have no GPU to act on.
package com.mojang.blaze3d.systems;

import net.minecraft.class_2960;

/** Render state. */
public final class RenderSystem {
    private static float[] shaderColor = {1.0F, 1.0F, 1.0F, 1.0F};

    /** Bind a texture (nothing to bind here). */
    public static void setShaderTexture(int slot, class_2960 texture) {
    }

    /** Enable blending (nothing to enable here). */
    public static void enableBlend() {
    }

    /** Default blend function (nothing to set here). */
    public static void defaultBlendFunc() {
    }

    /** Set the colour draws are tinted with. */
    public static void setShaderColor(float red, float green, float blue, float alpha) {
        shaderColor = new float[] {red, green, blue, alpha};
    }

    /** The colour draws are tinted with. */
    public static float[] getShaderColor() {
        // This returns a copy here, whereas Blaze3D hands back its own array.
        return shaderColor.clone();
    }
}
