// Stand-in for Cobblemon's ClientBattleMessageQueue: hands on each message as its Text, so that its key can be read.
package com.cobblemon.mod.common.client.battle;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_2561;

/** The messages of a battle. */
public class ClientBattleMessageQueue {
    private final List<class_2561> messages = new ArrayList<>();
    private final List<Consumer<class_2561>> subscribers = new ArrayList<>();

    /** Add a message and hand it on to each subscriber. */
    public synchronized void add(class_2561 message) {
        messages.add(message);
        subscribers.forEach(subscriber -> subscriber.accept(message));
    }

    /** Hand on every message so far, then each new one. */
    public synchronized void subscribe(Consumer<class_2561> subscriber) {
        messages.forEach(subscriber);
        subscribers.add(subscriber);
    }
}
