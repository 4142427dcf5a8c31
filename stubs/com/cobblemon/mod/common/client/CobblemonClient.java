// Stand-in for Cobblemon's CobblemonClient: the current battle, which the host sets, and the battle overlay.
package com.cobblemon.mod.common.client;

import com.cobblemon.mod.common.client.battle.ClientBattle;
import com.cobblemon.mod.common.client.render.BattleOverlay;

/** Cobblemon's client state. */
public final class CobblemonClient {
    public static final CobblemonClient INSTANCE = new CobblemonClient();

    private final BattleOverlay battleOverlay = new BattleOverlay();
    private volatile ClientBattle battle;

    /** The battle the player is in, or null. */
    public ClientBattle getBattle() {
        return battle;
    }

    /** Start (or, with null, end) a battle. */
    public void setBattle(ClientBattle battle) {
        this.battle = battle;
    }

    /** The battle HUD overlay. */
    public BattleOverlay getBattleOverlay() {
        return battleOverlay;
    }
}
