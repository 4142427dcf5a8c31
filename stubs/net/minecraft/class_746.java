// Stand-in for Minecraft's ClientPlayerEntity (class_746): keeps the chat messages it is sent.
package net.minecraft;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The player. */
public class class_746 {
    /** Chat messages sent to the player, in order. */
    public final List<class_2561> messages = new CopyOnWriteArrayList<>();

    /** Show a message in the player's chat. */
    public void method_43496(class_2561 message) {
        messages.add(message);
    }
}
