package name.modid.platform;

import java.util.function.BiConsumer;

import net.minecraft.class_332;

/**
 * Loader services the mod calls; Fabric is the one loader here.
 */
public class Services {
    private static final FabricServices FABRIC = new FabricServices();
    public static final PlatformHelper PLATFORM = FABRIC;
    public static final EventHelper EVENTS = FABRIC;

    /**
     * Facts about the loaded mods.
     */
    public interface PlatformHelper {
        /**
         * The version of the given mod.
         */
        String getModVersion(String modId);
    }

    /**
     * Registration of client event callbacks.
     */
    public interface EventHelper {
        /**
         * Call the renderer with the draw context and tick delta each HUD frame.
         */
        void registerHudRender(BiConsumer<class_332, Float> renderer);

        /**
         * Call the listener at the end of each client tick.
         */
        void registerClientTick(Runnable listener);

        /**
         * Call the listener when the player joins a world.
         */
        void registerPlayerJoin(Runnable listener);
    }
}
