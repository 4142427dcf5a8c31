// Stand-in for Fabric API's Event.
package net.fabricmc.fabric.api.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

/** Listeners in order of registration, called together through the invoker. */
public class Event<T> {
    private final List<T> listeners = new CopyOnWriteArrayList<>();
    private final T invoker;

    public Event(Function<List<T>, T> invokerFactory) {
        this.invoker = invokerFactory.apply(listeners);
    }

    /** Add a listener. */
    public void register(T listener) {
        listeners.add(listener);
    }

    /** Calls every listener. */
    public T invoker() {
        return invoker;
    }
}
