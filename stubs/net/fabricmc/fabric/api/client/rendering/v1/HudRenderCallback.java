// Stand-in for Fabric API's HudRenderCallback.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_332;

/** Called each frame to draw on the HUD. */
@FunctionalInterface
public interface HudRenderCallback {
    Event<HudRenderCallback> EVENT = new Event<>(listeners -> (context, tickDelta) ->
        listeners.forEach(listener -> listener.onHudRender(context, tickDelta)));

    /** Draw on the HUD. */
    void onHudRender(class_332 context, float tickDelta);
}
