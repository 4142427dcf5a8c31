package name.modid.client;

import com.cobblemon.mod.common.client.CobblemonClient;
import com.cobblemon.mod.common.client.battle.ClientBattle;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import name.modid.CobblemonBattleInfoClient;
import name.modid.platform.Services;

import net.minecraft.class_2561;
import net.minecraft.class_2588;

/**
 * Follows the battle's messages: sets the turn counter and tracks the entry hazards on each side.
 */
public class BattleMessageSubscriber {
    private static final Map<String, String> HAZARD_NAMES = Map.of("stealthrock", "Stealth Rock", "spikes", "Spikes",
        "toxicspikes", "Toxic Spikes", "stickyweb", "Sticky Web");
    private static final Map<String, Map<String, Integer>> HAZARDS = Map.of(
        "player", new ConcurrentHashMap<>(), "opponent", new ConcurrentHashMap<>());

    private static ClientBattle currentBattle = null;

    /**
     * Watch for battle changes each client tick.
     */
    public static void init() {
        Services.EVENTS.registerClientTick(BattleMessageSubscriber::onClientTick);
        CobblemonBattleInfoClient.debug("BattleMessageSubscriber initialized");
    }

    /**
     * Hazard display name -> layers on the given side ("player" or "opponent").
     */
    public static Map<String, Integer> getHazardsForSide(String side) {
        return HAZARDS.get(side);
    }

    /**
     * On a new battle (or none), clear the hazards and turn, then follow the new battle's messages.
     */
    private static void onClientTick() {
        ClientBattle battle = CobblemonClient.INSTANCE.getBattle();
        if (battle == currentBattle) return;
        currentBattle = battle;
        HAZARDS.values().forEach(Map::clear);
        TurnCounterRenderer.reset();
        if (battle != null) {
            battle.getMessages().subscribe(BattleMessageSubscriber::onMessage);
        }
    }

    /**
     * Read one battle message by its translation key.
     */
    private static void onMessage(class_2561 message) {
        if (!(message.method_10851() instanceof class_2588 content)) return;
        String key = content.method_11022();
        if (key.equals("cobblemon.battle.turn")) {
            TurnCounterRenderer.setTurn(Integer.parseInt(String.valueOf(content.method_11023()[0])));
            return;
        }
        // cobblemon.battle.<sidestart|sideend>.<ally|opponent>.<hazard>
        String[] parts = key.split("\\.");
        if (parts.length != 5 || !key.startsWith("cobblemon.battle.side")) return;
        String hazard = HAZARD_NAMES.get(parts[4]);
        Map<String, Integer> hazards = HAZARDS.get(parts[3].equals("ally") ? "player" : parts[3]);
        if (hazard == null || hazards == null) return;
        if (parts[2].equals("sidestart")) {
            hazards.merge(hazard, 1, Integer::sum);
        } else if (parts[2].equals("sideend")) {
            hazards.remove(hazard);
        }
        CobblemonBattleInfoClient.debug("Hazards on {}: {}", parts[3], hazards);
    }
}
