package name.modid.client.battlelog;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;

/**
 * Represents a single entry in the battle log
 */
public class BattleLogEntry {
    public enum EntryType {
        TURN,           // Turn indicator (e.g., "Turn 1")
        MOVE,           // Move used (e.g., "Garchomp used Earthquake!")
        HP,             // HP change (e.g., "Pikachu lost 20% HP")
        HEALING,        // Healing/recovery (e.g., "Pikachu recovered 15% HP")
        EFFECT,         // Status effect (e.g., "Pikachu is burned!", "Pikachu's Toxic badly poisoned it!")
        FIELD,          // Weather/terrain (e.g., "It started to rain", "The sun faded")
        OTHER           // Miscellaneous battle messages
    }
    
    public enum ActionSide {
        PLAYER,         // Player's Pokemon action (ally)
        OPPONENT,       // Opponent's Pokemon action (foe)
        NEUTRAL         // Weather, terrain, or disconnected messages
    }
    
    private final int turn;
    private final EntryType type;
    private final ActionSide actionSide;
    private final class_2561 message;
    private final String translationKey;
    private final long timestamp;
    
    // Pre-wrapped lines, valid for the width and scale they were wrapped at
    private volatile List<String> cachedLines;
    private volatile int cachedWidth;
    private volatile float cachedScale;
    
    public BattleLogEntry(int turn, EntryType type, class_2561 message, String translationKey) {
        this(turn, type, ActionSide.NEUTRAL, message, translationKey);
    }
    
    public BattleLogEntry(int turn, EntryType type, ActionSide actionSide, class_2561 message, String translationKey) {
        this.turn = turn;
        this.type = type;
        this.actionSide = actionSide;
        this.message = message;
        this.translationKey = translationKey;
        this.timestamp = System.currentTimeMillis();
        this.cachedLines = null;
        this.cachedWidth = -1;
        this.cachedScale = -1f;
    }
    
    public int getTurn() {
        return turn;
    }
    
    public EntryType getType() {
        return type;
    }
    
    public ActionSide getActionSide() {
        return actionSide;
    }
    
    public class_2561 getMessage() {
        return message;
    }
    
    public String getTranslationKey() {
        return translationKey;
    }
    
    public long getTimestamp() {
        return timestamp;
    }
    
    /**
     * Get cached wrapped lines (may be null)
     */
    public List<String> getCachedLines() {
        return cachedLines;
    }
    
    /**
     * Set cached wrapped lines with current width and scale
     */
    public void setCachedLines(List<String> lines, int width, float scale) {
        this.cachedLines = new ArrayList<>(lines);
        this.cachedWidth = width;
        this.cachedScale = scale;
    }
    
    /**
     * Check if cache is valid for given width and scale
     */
    public boolean isCacheValid(int width, float scale) {
        return cachedLines != null && cachedWidth == width && Math.abs(cachedScale - scale) < 0.01f;
    }
    
    /**
     * Clear cached lines
     */
    public void clearCache() {
        this.cachedLines = null;
        this.cachedWidth = -1;
        this.cachedScale = -1f;
    }
}
