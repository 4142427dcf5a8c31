// Stand-in for Cobblemon's BattleFormat.
package com.cobblemon.mod.common.battles;

/** The rules of a battle. */
public record BattleFormat(BattleType battleType) {

    /** Singles, doubles or triples. */
    public BattleType getBattleType() {
        return battleType;
    }
}
