package name.modid;

import name.modid.client.BattleExtrasConfig;
import name.modid.client.BattleMessageSubscriber;
import name.modid.client.EntryHazardRenderer;
import name.modid.client.TurnCounterRenderer;
import name.modid.client.UpdateChecker;
import name.modid.platform.Services;

import net.fabricmc.api.ClientModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Client entrypoint of Cobblemon Battle Extras.
 */
public class CobblemonBattleInfoClient implements ClientModInitializer {
    public static final Logger LOGGER = LoggerFactory.getLogger("cobblemon-battle-extras");

    /**
     * Load the config and start the HUD renderers, the battle message subscriber and the update check.
     */
    @Override
    public void onInitializeClient() {
        BattleExtrasConfig.init();
        TurnCounterRenderer.init();
        EntryHazardRenderer.init();
        BattleMessageSubscriber.init();
        UpdateChecker.init();
        Services.EVENTS.registerPlayerJoin(UpdateChecker::onPlayerJoin);
        LOGGER.info("[Battle Extras] Initialized");
    }

    /**
     * Log a debug message ({} placeholders take the arguments).
     */
    public static void debug(String message, Object... args) {
        LOGGER.debug(message, args);
    }
}
