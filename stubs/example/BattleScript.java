// Stand-in for the game around the mod: starts it through the client entrypoints in fabric.mod.json, serves
// Modrinth from a versions file, then plays a battle script and prints what is drawn.
package example;

import com.cobblemon.mod.common.battles.BattleFormat;
import com.cobblemon.mod.common.battles.BattleType;
import com.cobblemon.mod.common.client.CobblemonClient;
import com.cobblemon.mod.common.client.battle.ClientBattle;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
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

/**
 * Plays a battle script, one command a line ('#' starts a comment): battle N (a battle with N Pokemon
 * per side starts), message KEY [ARG...] (the battle sends a translatable message), opacity X (the battle
 * overlay's opacity), join (the player joins the world; its chat of the next 5 seconds is printed),
 * frame (a client tick, then one HUD frame, whose draws are printed), end (the battle ends).
 */
public class BattleScript {
    private static final class_310 CLIENT = class_310.method_1551();
    private static final CobblemonClient COBBLEMON = CobblemonClient.INSTANCE;

    /** Arguments: the battle script and the versions file that Modrinth answers from. */
    public static void main(String[] args) throws Exception {
        try (ModrinthServer modrinth = new ModrinthServer(Files.readString(Path.of(args[1])))) {
            System.setProperty("modrinth.api.url", modrinth.url());
            FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)
                .forEach(ClientModInitializer::onInitializeClient);
            List<String> lines = Files.readAllLines(Path.of(args[0]));
            for (int i = 0; i < lines.size(); i++) {
                String[] words = lines.get(i).trim().split("\\s+");
                try {
                    if (!words[0].isEmpty() && !words[0].startsWith("#")) play(words);
                } catch (RuntimeException e) {
                    System.out.println("line " + (i + 1) + " skipped (" + e + "): " + lines.get(i));
                }
            }
        }
    }

    /** Play one command. */
    private static void play(String[] words) throws InterruptedException {
        switch (words[0]) {
            case "battle" -> COBBLEMON.setBattle(new ClientBattle(new BattleFormat(new BattleType(Integer.parseInt(words[1])))));
            case "message" -> COBBLEMON.getBattle().getMessages().add(class_2561.method_43469(words[1],
                Arrays.stream(words, 2, words.length).map(arg -> arg.matches("\\d+") ? Integer.valueOf(arg) : arg).toArray()));
            case "opacity" -> COBBLEMON.getBattleOverlay().setOpacity(Double.parseDouble(words[1]));
            case "join" -> {
                class_746 player = new class_746();
                CLIENT.field_1724 = player;
                ClientPlayConnectionEvents.JOIN.invoker().onPlayReady(null, null, CLIENT);
                Thread.sleep(5000);
                System.out.println("chat after joining:" + (player.messages.isEmpty() ? " none" : ""));
                for (class_2561 message : player.messages) {
                    System.out.println("  " + message.getString());
                    message.method_10855().stream().filter(part -> part.method_10866().clickEvent != null)
                        .forEach(part -> System.out.println("  click opens " + part.method_10866().clickEvent.value()));
                }
            }
            case "frame" -> {
                ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(CLIENT);
                class_332 context = new class_332();
                HudRenderCallback.EVENT.invoker().onHudRender(context, 1.0F);
                System.out.println("frame:" + (context.draws.isEmpty() ? " nothing drawn" : ""));
                context.draws.forEach(draw -> System.out.println("  " + draw));
            }
            case "end" -> COBBLEMON.setBattle(null);
            default -> throw new IllegalArgumentException("unknown command");
        }
    }
}
