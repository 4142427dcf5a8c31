// Stand-in for Cobblemon's BattleOverlay: its opacity, which the host sets.
package com.cobblemon.mod.common.client.render;

/** The battle HUD overlay. */
public class BattleOverlay {
    private volatile double opacity = 1.0;

    /** The overlay's opacity (0.5 when minimised, up to 1.0). */
    public double getOpacity() {
        return opacity;
    }

    /** Set the overlay's opacity. */
    public void setOpacity(double opacity) {
        this.opacity = opacity;
    }
}
