// Stand-in for Minecraft's MinecraftClient (class_310): one client with a window and a font;
// the player is there once the host has joined a world.
package net.minecraft;

/** The game client. */
public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    public volatile class_746 field_1724;
    public final class_327 field_1772 = new class_327();
    private final class_1041 window = new class_1041();

    /** The client. */
    public static class_310 method_1551() {
        return INSTANCE;
    }

    /** The game window. */
    public class_1041 method_22683() {
        return window;
    }

    /** Run a task on the client; this stand-in has no render thread of its own, so it runs at once. */
    public void execute(Runnable task) {
        task.run();
    }
}
