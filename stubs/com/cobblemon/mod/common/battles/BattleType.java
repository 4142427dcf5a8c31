// Stand-in for Cobblemon's BattleType.
package com.cobblemon.mod.common.battles;

/** How many Pokemon each side has out. */
public record BattleType(int pokemonPerSide) {

    /** Pokemon out on each side. */
    public int getPokemonPerSide() {
        return pokemonPerSide;
    }
}
