/*
 * Checks the wrapped-line cache of a battle log entry: the lines count only for the width and
 * scale they were made for, and clearing drops them.
 */
package name.modid.client.battlelog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.class_2561;

import org.junit.jupiter.api.Test;

class BattleLogEntryTest {

    @Test
    void wrappedLinesAreValidOnlyForTheirWidthAndScaleUntilCleared() {
        BattleLogEntry entry = new BattleLogEntry(2, BattleLogEntry.EntryType.MOVE,
            class_2561.method_43470("Garchomp used Earthquake!"), "cobblemon.battle.used_move");
        assertFalse(entry.isCacheValid(100, 1.0f));

        entry.setCachedLines(List.of("Garchomp used", "Earthquake!"), 100, 1.0f);
        // A scale off by 0.005 still matches, while a width of 120 or a scale of 1.5 does not.
        assertTrue(entry.isCacheValid(100, 1.005f));
        assertFalse(entry.isCacheValid(120, 1.0f));
        assertFalse(entry.isCacheValid(100, 1.5f));
        assertEquals(List.of("Garchomp used", "Earthquake!"), entry.getCachedLines());

        entry.clearCache();
        // After clearing, the lines are null and no width or scale matches.
        assertNull(entry.getCachedLines());
        assertFalse(entry.isCacheValid(100, 1.0f));
    }
}
