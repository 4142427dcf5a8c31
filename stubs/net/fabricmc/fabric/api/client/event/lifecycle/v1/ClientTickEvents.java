// Stand-in for Fabric API's ClientTickEvents.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_310;

/** Client tick events. */
public final class ClientTickEvents {
    public static final Event<EndTick> END_CLIENT_TICK = new Event<>(listeners -> client ->
        listeners.forEach(listener -> listener.onEndTick(client)));

    /** Called at the end of each client tick. */
    @FunctionalInterface
    public interface EndTick {

        /** The tick has ended. */
        void onEndTick(class_310 client);
    }
}
