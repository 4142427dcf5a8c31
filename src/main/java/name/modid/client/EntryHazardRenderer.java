package name.modid.client;

import com.cobblemon.mod.common.client.CobblemonClient;
import com.cobblemon.mod.common.client.battle.ClientBattle;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Map;

import name.modid.CobblemonBattleInfoClient;
import name.modid.platform.Services;

import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;

/**
 * Entry Hazard Renderer.
 * Displays entry hazards (Stealth Rock, Spikes, etc.) on the battle HUD.
 */
public class EntryHazardRenderer {

    // Hazard icons (16x16 textures)
    private static final class_2960 TEXTURE_STEALTH_ROCK =
        class_2960.method_60654("cobblemon-battle-extras:textures/gui/stealth_rock.png");
    private static final class_2960 TEXTURE_SPIKES =
        class_2960.method_60654("cobblemon-battle-extras:textures/gui/spikes.png");
    private static final class_2960 TEXTURE_TOXIC_SPIKES =
        class_2960.method_60654("cobblemon-battle-extras:textures/gui/toxic_spikes.png");

    // Sticky Web - no texture, render text with color instead
    // Uses circle-dot character (◎) which is visually distinctive
    private static final int COLOR_STICKY_WEB = 0xFFFFFF80;  // Pale yellow
    private static final String SYMBOL_STICKY_WEB = "\u25CE";  // ◎

    // Icon size constants
    private static final int ICON_SIZE = 16;
    private static final int ICON_SPACING = 2;

    // ===== SINGLES (1v1) =====
    private static final int PLAYER_X_SINGLE = 70;
    private static final int PLAYER_Y_SINGLE = 45;
    private static final int OPPONENT_X_RIGHT_PAD_SINGLE = 70; // Right pad from screen right edge
    private static final int OPPONENT_Y_SINGLE = 45;

    // ===== DOUBLES (2v2) =====
    private static final int PLAYER_X_DOUBLE = 6;
    private static final int PLAYER_Y_DOUBLE = 78;
    private static final int OPPONENT_X_RIGHT_PAD_DOUBLE = 6; // Right pad from screen right edge
    private static final int OPPONENT_Y_DOUBLE = 78;

    // ===== TRIPLES (3v3) =====
    private static final int PLAYER_X_TRIPLE = 6;
    private static final int PLAYER_Y_TRIPLE = 114;
    private static final int OPPONENT_X_RIGHT_PAD_TRIPLE = 6; // Right pad from screen right edge
    private static final int OPPONENT_Y_TRIPLE = 114;

    /**
     * Initialize the entry hazard renderer.
     */
    public static void init() {
        Services.EVENTS.registerHudRender((guiContext, tickDelta) -> {
            // Catching Throwable keeps any failure inside this callback, so a bad frame draws no
            // hazards instead of breaking the HUD render.
            try {
                render(guiContext);
            } catch (Throwable t) {
                // Silently ignore rendering errors
            }
        });

        CobblemonBattleInfoClient.debug("EntryHazardRenderer initialized");
    }

    /**
     * Render entry hazards for both player and opponent sides.
     */
    private static void render(class_332 context) {
        // Early exit if entry hazards disabled
        if (!BattleExtrasConfig.isEntryHazardsEnabled()) {
            return;
        }

        // Check if battle is active
        ClientBattle battle = CobblemonClient.INSTANCE.getBattle();
        if (battle == null) return;

        int pokemonPerSide = battle.getBattleFormat().getBattleType().getPokemonPerSide();
        // This only changes the Sticky Web label, which drops the "Web" text when more than one
        // Pokémon per side is shown.
        boolean isCompact = pokemonPerSide > 1; // Doubles/Triples

        class_310 mc = class_310.method_1551();
        int screenWidth = mc.method_22683().method_4486();

        // Select positions based on format
        int playerX, playerY, opponentXRightPad, opponentY, opponentX;

        // Apply opacity
        float opacity = BattleOpacityHelper.getBattleOpacity();

        // Get hazards from tracker
        Map<String, Integer> playerHazards = BattleMessageSubscriber.getHazardsForSide("player");
        // Keys in these maps must match the hazard names looked up in renderHazards exactly, or
        // that hazard is not drawn.
        Map<String, Integer> opponentHazards = BattleMessageSubscriber.getHazardsForSide("opponent");

        // Use format-specific positions
        playerX = switch (pokemonPerSide) {
            case 2 -> PLAYER_X_DOUBLE;
            case 3 -> PLAYER_X_TRIPLE;
            // Any count other than 2 or 3 falls back to the singles layout.
            default -> PLAYER_X_SINGLE;
        };
        playerY = switch (pokemonPerSide) {
            case 2 -> PLAYER_Y_DOUBLE;
            case 3 -> PLAYER_Y_TRIPLE;
            default -> PLAYER_Y_SINGLE;
        };

        // Render player hazards
        renderHazards(context, mc, playerHazards, playerX, playerY, false, opacity, isCompact);

        // Calculate opponent X position from the right screen edge per format
        opponentXRightPad = switch (pokemonPerSide) {
            case 2 -> OPPONENT_X_RIGHT_PAD_DOUBLE;
            case 3 -> OPPONENT_X_RIGHT_PAD_TRIPLE;
            default -> OPPONENT_X_RIGHT_PAD_SINGLE;
        };
        opponentY = switch (pokemonPerSide) {
            case 2 -> OPPONENT_Y_DOUBLE;
            case 3 -> OPPONENT_Y_TRIPLE;
            default -> OPPONENT_Y_SINGLE;
        };
        // On the opponent side this is the right edge of the icon rows, and renderHazards
        // subtracts each row's width. For example, a screen width of 480 in singles gives 480 - 70
        // = 410.
        opponentX = screenWidth - opponentXRightPad;

        // Render opponent hazards
        renderHazards(context, mc, opponentHazards, opponentX, opponentY, true, opacity, isCompact);
    }

    /**
     * Render hazard icons at the specified position.
     * @param context Draw context
     * @param mc Minecraft client
     * @param hazards Map of hazard display name -> stack count
     * @param x X position to start rendering
     * @param y Y position to start rendering
     * @param alignRight If true, align icons to the right (for opponent side)
     * @param opacity Opacity to apply
     * @param isCompact If true, use compact text (no "Web" label for sticky web)
     */
    private static void renderHazards(class_332 context, class_310 mc,
                                      Map<String, Integer> hazards,
                                      int x, int y, boolean alignRight,
                                      float opacity, boolean isCompact) {
        // A null or empty map draws nothing.
        if (hazards == null || hazards.isEmpty()) return;

        // Vertical layout: hazards stacked with 2px spacing
        int offsetY = 0;

        // Stealth Rock (single layer icon)
        Integer stealthRock = hazards.get("Stealth Rock");
        // Rows always go in the order Stealth Rock, Spikes, Toxic Spikes, Sticky Web, and an
        // absent hazard takes no row. Counts of zero or less are treated as absent.
        if (stealthRock != null && stealthRock > 0) {
            // When right-aligned, x is the right edge, so the 16 px icon starts at x - 16.
            int drawX = alignRight ? x - ICON_SIZE : x;
            renderIcon(context, TEXTURE_STEALTH_ROCK, drawX, y + offsetY, opacity);
            // Each drawn row moves down 18 px, so with all four present the rows start at y, y+18,
            // y+36 and y+54.
            offsetY += ICON_SIZE + ICON_SPACING;
        }

        // Spikes (1-3 layers = 1-3 icons horizontally)
        Integer spikes = hazards.get("Spikes");
        if (spikes != null && spikes > 0) {
            // Counts above 3 still draw 3 icons.
            int iconCount = Math.min(spikes, 3);
            // For 3 layers the row is 3*16 + 2*2 = 52 px wide, so right-aligned drawing starts at
            // x - 52.
            int totalWidth = iconCount * ICON_SIZE + (iconCount - 1) * ICON_SPACING;
            int startX = alignRight ? x - totalWidth : x;
            for (int i = 0; i < iconCount; i++) {
                int iconX = startX + i * (ICON_SIZE + ICON_SPACING);
                renderIcon(context, TEXTURE_SPIKES, iconX, y + offsetY, opacity);
            }
            offsetY += ICON_SIZE + ICON_SPACING;
        }

        // Toxic Spikes (1-2 layers = 1-2 icons horizontally)
        Integer toxicSpikes = hazards.get("Toxic Spikes");
        if (toxicSpikes != null && toxicSpikes > 0) {
            // Counts above 2 still draw 2 icons.
            int iconCount = Math.min(toxicSpikes, 2);
            int totalWidth = iconCount * ICON_SIZE + (iconCount - 1) * ICON_SPACING;
            int startX = alignRight ? x - totalWidth : x;
            for (int i = 0; i < iconCount; i++) {
                int iconX = startX + i * (ICON_SIZE + ICON_SPACING);
                renderIcon(context, TEXTURE_TOXIC_SPIKES, iconX, y + offsetY, opacity);
            }
            offsetY += ICON_SIZE + ICON_SPACING;
        }

        // Sticky Web - text indicator (no texture, use ◎ symbol)
        Integer stickyWeb = hazards.get("Sticky Web");
        if (stickyWeb != null && stickyWeb > 0) {
            // Compact mode: just symbol. Normal mode: symbol + "Web" label
            String text = isCompact ? SYMBOL_STICKY_WEB : SYMBOL_STICKY_WEB + " Web";
            // The text is tinted through its color's alpha, since the shader-color opacity is only
            // applied around icon draws.
            int color = BattleOpacityHelper.applyOpacity(COLOR_STICKY_WEB, opacity);
            // The text width is measured with the same font that draws it, so right-aligned text
            // ends exactly at x.
            int drawX = alignRight ? x - mc.field_1772.method_1727(text) : x;
            // Offset Y so text is vertically centered relative to icon height
            context.method_51433(mc.field_1772, text, drawX, y + offsetY + 4, color, true);
            offsetY += ICON_SIZE + ICON_SPACING;
        }
    }

    /**
     * Render a single icon with opacity.
     */
    private static void renderIcon(class_332 context, class_2960 texture, int x, int y, float opacity) {
        RenderSystem.setShaderTexture(0, texture);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        // The alpha channel scales the texture's own alpha, so the opacity multiplies any
        // transparency already in the icon.
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, opacity);
        context.method_25290(texture, x, y, 0.0F, 0.0F, ICON_SIZE, ICON_SIZE, ICON_SIZE, ICON_SIZE);
        // Reset the shader color after drawing, or later HUD draws this frame would keep the
        // hazard opacity.
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
    }
}
