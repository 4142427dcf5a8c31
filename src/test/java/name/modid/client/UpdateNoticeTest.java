/*
 * Checks the update notice end to end. The mod starts against a local Modrinth server, and chat is
 * read before and after the join event, each time after a wait for the background check.
 */
package name.modid.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import example.ModrinthServer;

import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_746;

import org.junit.jupiter.api.Test;

/**
 * A newer release on Modrinth gives one notice, once the player has joined.
 */
class UpdateNoticeTest {

    @Test
    void newerReleaseGivesOneClickableNoticeAfterJoining() throws Exception {
        // The 2.0.0 entry is listed first but is made for another game version, so the expected
        // notice offers 1.1.0 over the running 1.0.0.
        try (ModrinthServer modrinth = new ModrinthServer(
                "[{version_number: '2.0.0', version_type: release, game_versions: ['1.21.4']},"
                + "{version_number: '1.1.0', version_type: release, game_versions: ['1.21.1']}]")) {
            System.setProperty("modrinth.api.url", modrinth.url());
            FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)
                .forEach(ClientModInitializer::onInitializeClient);
            class_310 client = class_310.method_1551();
            class_746 player = new class_746();
            client.field_1724 = player;
            // Without a join, no notice may appear, even after the wait.
            Thread.sleep(4000);
            assertEquals(List.of(), player.messages);

            ClientPlayConnectionEvents.JOIN.invoker().onPlayReady(null, null, client);
            Thread.sleep(4000);
            assertEquals(1, player.messages.size());
            class_2561 notice = player.messages.get(0);
            assertEquals("[Battle Extras] Update available! v1.0.0 \u2192 v1.1.0 [Click to download]", notice.getString());
            // The part at index 2 of the notice carries the click event that opens the mod's
            // Modrinth page.
            assertEquals("https://modrinth.com/mod/cobblemon-battle-extras",
                notice.method_10855().get(2).method_10866().clickEvent.value());
        }
    }
}
