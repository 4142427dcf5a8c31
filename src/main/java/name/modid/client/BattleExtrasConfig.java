package name.modid.client;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;

import name.modid.CobblemonBattleInfoClient;

/**
 * Config of the HUD features, read from config/cobblemon-battle-extras.json in the game folder.
 * A missing file or key leaves the feature on.
 */
public class BattleExtrasConfig {
    private static final Path CONFIG_FILE = Path.of("config", "cobblemon-battle-extras.json");

    private static boolean entryHazardsEnabled = true;
    private static boolean turnCounterEnabled = true;

    /**
     * Read the config file.
     */
    public static void init() {
        JsonObject json = new JsonObject();
        if (Files.exists(CONFIG_FILE)) {
            try (Reader reader = Files.newBufferedReader(CONFIG_FILE)) {
                json = JsonParser.parseReader(reader).getAsJsonObject();
            } catch (Exception e) {
                CobblemonBattleInfoClient.LOGGER.warn("[Battle Extras] Could not read {}: {}", CONFIG_FILE, e.getMessage());
            }
        }
        entryHazardsEnabled = !json.has("entryHazardsEnabled") || json.get("entryHazardsEnabled").getAsBoolean();
        turnCounterEnabled = !json.has("turnCounterEnabled") || json.get("turnCounterEnabled").getAsBoolean();
        CobblemonBattleInfoClient.debug("Config loaded: entryHazards={}, turnCounter={}", entryHazardsEnabled, turnCounterEnabled);
    }

    /**
     * Whether the entry hazard HUD is on.
     */
    public static boolean isEntryHazardsEnabled() {
        return entryHazardsEnabled;
    }

    /**
     * Whether the turn counter is on.
     */
    public static boolean isTurnCounterEnabled() {
        return turnCounterEnabled;
    }
}
