package name.modid.platform;

import java.util.function.BiConsumer;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_332;

/**
 * The services through Fabric Loader and Fabric API.
 */
public class FabricServices implements Services.PlatformHelper, Services.EventHelper {

    /**
     * The version in the mod's fabric.mod.json, or "unknown" when the mod is not loaded.
     */
    @Override
    public String getModVersion(String modId) {
        return FabricLoader.getInstance().getModContainer(modId)
            .map(mod -> mod.getMetadata().getVersion().getFriendlyString())
            .orElse("unknown");
    }

    /**
     * Register on Fabric's HUD render callback.
     */
    @Override
    public void registerHudRender(BiConsumer<class_332, Float> renderer) {
        HudRenderCallback.EVENT.register(renderer::accept);
    }

    /**
     * Register on Fabric's end of client tick.
     */
    @Override
    public void registerClientTick(Runnable listener) {
        ClientTickEvents.END_CLIENT_TICK.register(client -> listener.run());
    }

    /**
     * Register on Fabric's play connection join.
     */
    @Override
    public void registerPlayerJoin(Runnable listener) {
        ClientPlayConnectionEvents.JOIN.register((handler, sender, client) -> listener.run());
    }
}
