// Stand-in for Fabric API's ClientPlayConnectionEvents; the network handler and packet sender,
// which this stand-in has none of, are plain Objects.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_310;

/** Play connection events. */
public final class ClientPlayConnectionEvents {
    public static final Event<Join> JOIN = new Event<>(listeners -> (handler, sender, client) ->
        listeners.forEach(listener -> listener.onPlayReady(handler, sender, client)));

    /** Called when the player has joined a world. */
    @FunctionalInterface
    public interface Join {

        /** The player is in the world. */
        void onPlayReady(Object handler, Object sender, class_310 client);
    }
}
