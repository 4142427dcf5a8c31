package name.modid.client;

import com.cobblemon.mod.common.client.CobblemonClient;
import com.mojang.blaze3d.systems.RenderSystem;

import name.modid.CobblemonBattleInfoClient;
import name.modid.platform.Services;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;

/**
 * Renders the current turn number during Pokemon battles.
 */
public class TurnCounterRenderer {
    
    private static int currentTurn = 0;
    
    // Turn bar texture and dimensions (1:1 scale)
    private static final class_2960 TURNBAR_TEXTURE = class_2960.method_60654("cobblemon-battle-extras:textures/gui/turnbar.png");
    private static final int TURNBAR_WIDTH = 80;
    private static final int TURNBAR_HEIGHT = 10;
    
    /**
     * Initialize turn counter renderer
     */
    public static void init() {
        // Subscribe to HUD render events
        Services.EVENTS.registerHudRender((context, tickDelta) -> {
            try {
                render(context);
            } catch (Throwable t) {
                // Silently ignore rendering errors
            }
        });
        
        CobblemonBattleInfoClient.debug("Turn counter renderer initialized");
    }
    
    /**
     * Set the current turn number
     */
    public static void setTurn(int turn) {
        currentTurn = turn;
        CobblemonBattleInfoClient.debug("Turn counter set to: {}", turn);
    }
    
    /**
     * Get the current turn number
     */
    public static int getCurrentTurn() {
        return currentTurn;
    }
    
    /**
     * Reset turn counter (new battle)
     */
    public static void reset() {
        currentTurn = 0;
    }
    
    /**
     * Render the turn counter at the top center of the screen
     */
    private static void render(class_332 context) {
        // Check if turn counter is enabled
        if (!BattleExtrasConfig.isTurnCounterEnabled()) {
            return;
        }
        
        // Only render during battles
        if (CobblemonClient.INSTANCE.getBattle() == null) {
            return;
        }
        
        // Don't render if turn is 0 (no turns yet)
        if (currentTurn <= 0) {
            return;
        }
        
        class_310 minecraft = class_310.method_1551();
        if (minecraft == null || minecraft.field_1724 == null) return;
        
        class_327 font = minecraft.field_1772;
        
        int screenWidth = minecraft.method_22683().method_4486();
        
        // Get battle opacity for fade
        float opacity = BattleOpacityHelper.getBattleOpacity();
        
        // Get localized "Turn X" text
        class_2561 turnText = class_2561.method_43469("battle.turn_counter", currentTurn);
        String text = turnText.getString();
        int textWidth = font.method_1727(text);
        
        // Center horizontally
        int barX = (screenWidth - TURNBAR_WIDTH) / 2;
        // Top of screen (just below the top edge)
        int barY = 5;
        
        // Draw the turn bar background
        RenderSystem.setShaderTexture(0, TURNBAR_TEXTURE);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, opacity);
        context.method_25290(TURNBAR_TEXTURE, barX, barY, 0, 0, TURNBAR_WIDTH, TURNBAR_HEIGHT, TURNBAR_WIDTH, TURNBAR_HEIGHT);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        
        // Draw turn text centered on the bar
        int textColor = BattleOpacityHelper.applyOpacity(-1, opacity);
        // Center text with 1px vertical offset for alignment
        int textX = barX + (TURNBAR_WIDTH - textWidth) / 2;
        int textY = barY + 1;
        context.method_51433(font, text, textX, textY, textColor, true);
    }
}
