package name.modid.client;

import com.cobblemon.mod.common.client.CobblemonClient;

/**
 * Fades the HUD with Cobblemon's battle overlay.
 */
public class BattleOpacityHelper {

    /**
     * The current opacity of Cobblemon's battle overlay (0.5 when minimised, up to 1.0).
     */
    public static float getBattleOpacity() {
        return (float) CobblemonClient.INSTANCE.getBattleOverlay().getOpacity();
    }

    /**
     * The colour with its alpha byte scaled by the opacity.
     */
    public static int applyOpacity(int argb, float opacity) {
        int alpha = Math.round((argb >>> 24) * opacity);
        return (alpha << 24) | (argb & 0xFFFFFF);
    }
}
