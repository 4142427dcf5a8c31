/*
 * Drives the whole client mod the way the loader starts it. One-time setup runs the client
 * entrypoints against a local Modrinth server and fires the join event. Each test then starts
 * battles and feeds battle messages, and frame() ticks the client before rendering one HUD frame
 * and returns the recorded draws. All tests share CobblemonClient.INSTANCE, its overlay and the
 * registered listeners, so each test starts its own battle, and the config test restores the
 * default file state.
 */
package name.modid.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.cobblemon.mod.common.battles.BattleFormat;
import com.cobblemon.mod.common.battles.BattleType;
import com.cobblemon.mod.common.client.CobblemonClient;
import com.cobblemon.mod.common.client.battle.ClientBattle;

import example.ModrinthServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_746;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The mod as its entrypoint starts it, on a 480 wide screen, with a player in the world
 * and Modrinth listing a newer beta over the mod's own release.
 */
class ClientRunTest {
    private static final String TEXTURES = "cobblemon-battle-extras:textures/gui/";
    private static final class_746 PLAYER = new class_746();

    @BeforeAll
    static void startMod() throws Exception {
        // The API address is set before the entrypoints run, since onInitializeClient is what
        // starts the update check.
        System.setProperty("modrinth.api.url", new ModrinthServer(
            "[{version_number: '1.1.0-beta', version_type: beta, game_versions: ['1.21.1']},"
            + "{version_number: '1.0.0', version_type: release, game_versions: ['1.21.1']}]").url());
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)
            .forEach(ClientModInitializer::onInitializeClient);
        // The player is put in place before the join event fires, so any update notice lands in
        // PLAYER.messages, which the beta test reads.
        class_310.method_1551().field_1724 = PLAYER;
        ClientPlayConnectionEvents.JOIN.invoker().onPlayReady(null, null, class_310.method_1551());
    }

    @BeforeEach
    void fullOpacity() {
        // The turn test leaves the overlay at 0.5 on the shared instance, so every test starts at
        // full opacity, matching the alpha 1.00 in icon().
        CobblemonClient.INSTANCE.getBattleOverlay().setOpacity(1.0);
    }

    private static void battle(int pokemonPerSide) {
        // A new ClientBattle is a different object, so the next tick's identity check sees a
        // change. It then clears the hazards and the turn and subscribes to this battle's queue.
        CobblemonClient.INSTANCE.setBattle(new ClientBattle(new BattleFormat(new BattleType(pokemonPerSide))));
    }

    private static void turn(int turn) {
        CobblemonClient.INSTANCE.getBattle().getMessages().add(class_2561.method_43469("cobblemon.battle.turn", turn));
    }

    /**
     * Messages sent before the next frame still count, because subscribing on that tick first
     * replays every message already queued.
     */
    private static void send(String... keys) {
        for (String key : keys) {
            CobblemonClient.INSTANCE.getBattle().getMessages().add(class_2561.method_43469("cobblemon.battle." + key));
        }
    }

    private static List<String> frame() {
        // The tick runs before the render so that a battle set since the last frame is picked up,
        // and its queued messages applied, before anything is drawn.
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(class_310.method_1551());
        class_332 context = new class_332();
        HudRenderCallback.EVENT.invoker().onHudRender(context, 1.0F);
        return context.draws;
    }

    private static String icon(String texture, int x, int y) {
        return "texture " + TEXTURES + texture + ".png at (" + x + ", " + y + ") size 16x16 alpha 1.00";
    }

    @Test
    void turnCounterFollowsTurnsFadesAndRestartsOnANewBattle() {
        battle(1);
        assertEquals(List.of(), frame());
        turn(3);
        // The 80-wide bar sits centred on the 480-wide screen at (480 - 80) / 2 = 200.
        assertEquals(List.of("texture " + TEXTURES + "turnbar.png at (200, 5) size 80x10 alpha 1.00",
            "text \"Turn 3\" at (223, 6) colour FFFFFFFF"), frame());

        turn(12);
        CobblemonClient.INSTANCE.getBattleOverlay().setOpacity(0.5);
        // At opacity 0.5 the text alpha becomes round(255 * 0.5) = 128, hex 80. The label moves
        // from x 223 to 220 so that the wider "Turn 12" stays centred.
        assertEquals(List.of("texture " + TEXTURES + "turnbar.png at (200, 5) size 80x10 alpha 0.50",
            "text \"Turn 12\" at (220, 6) colour 80FFFFFF"), frame());

        // A fresh battle resets the turn, so nothing is drawn until its first turn message, and
        // with no battle nothing is drawn either.
        battle(1);
        assertEquals(List.of(), frame());
        CobblemonClient.INSTANCE.setBattle(null);
        assertEquals(List.of(), frame());
    }

    @Test
    void hazardsStackPerSideAtTheFormatsPlaces() {
        battle(1);
        // Reflect has no hazard name and is dropped. Four spikes layers still show only three
        // icons, 18 pixels apart, and each hazard of a side takes its own row 18 pixels lower.
        send("sidestart.opponent.stealthrock", "sidestart.ally.spikes", "sidestart.ally.spikes", "sidestart.ally.spikes",
            "sidestart.ally.spikes", "sidestart.ally.toxicspikes", "sidestart.ally.reflect", "sidestart.opponent.stickyweb");
        assertEquals(List.of(icon("spikes", 70, 45), icon("spikes", 88, 45), icon("spikes", 106, 45),
            icon("toxic_spikes", 70, 63), icon("stealth_rock", 394, 45),
            "text \"\u25CE Web\" at (382, 67) colour FFFFFF80"), frame());

        // sideend removes a hazard with all its layers, so the remaining entries move up one row:
        // toxic spikes from y 63 to 45, and the web from 67 to 49.
        send("sideend.ally.spikes", "sideend.opponent.stealthrock");
        assertEquals(List.of(icon("toxic_spikes", 70, 45), "text \"\u25CE Web\" at (382, 49) colour FFFFFF80"), frame());

        // The doubles battle clears the first battle's hazards and places the icons elsewhere.
        // Three toxic spikes layers show two icons, and the web label shortens to its symbol.
        battle(2);
        send("sidestart.ally.stealthrock", "sidestart.opponent.toxicspikes", "sidestart.opponent.toxicspikes",
            "sidestart.opponent.toxicspikes", "sidestart.opponent.stickyweb");
        assertEquals(List.of(icon("stealth_rock", 6, 78), icon("toxic_spikes", 440, 78),
            icon("toxic_spikes", 458, 78), "text \"\u25CE\" at (468, 100) colour FFFFFF80"), frame());
    }

    @Test
    void newerBetaOverOwnReleaseGivesNoNotice() throws InterruptedException {
        // The update check runs in the background, so the test waits before reading chat. The
        // listed release 1.0.0 is the mod's own version, and the newer entry is only a beta.
        Thread.sleep(5000);
        assertEquals(List.of(), PLAYER.messages);
    }

    @Test
    void configTurnsBothOff() throws Exception {
        Path config = Path.of("config", "cobblemon-battle-extras.json");
        Files.createDirectories(config.getParent());
        // The file sits at the relative path the config reads, and init must be called again for
        // it to take effect.
        Files.writeString(config, "{\"entryHazardsEnabled\": false, \"turnCounterEnabled\": false}");
        try {
            BattleExtrasConfig.init();
            battle(1);
            turn(1);
            send("sidestart.ally.stealthrock");
            assertEquals(List.of(), frame());
        } finally {
            // Deleting the file and reading again turns both features back on for the tests that
            // follow, since a missing file leaves them on.
            Files.delete(config);
            BattleExtrasConfig.init();
        }
    }
}
