// Stand-in for Cobblemon's ClientBattle.
package com.cobblemon.mod.common.client.battle;

import com.cobblemon.mod.common.battles.BattleFormat;

/** A battle as the client sees it. */
public record ClientBattle(BattleFormat battleFormat, ClientBattleMessageQueue messages) {

    public ClientBattle(BattleFormat battleFormat) {
        this(battleFormat, new ClientBattleMessageQueue());
    }

    /** The battle's format. */
    public BattleFormat getBattleFormat() {
        return battleFormat;
    }

    /** The battle's messages. */
    public ClientBattleMessageQueue getMessages() {
        return messages;
    }
}
