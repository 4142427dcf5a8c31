// Stand-in for Minecraft's Window (class_1041): a 1920x1080 window at GUI scale 4.
package net.minecraft;

/** The game window. */
public class class_1041 {

    /** The width in GUI pixels. */
    public int method_4486() {
        // The width is fixed here, whereas Minecraft works it out from the window size and GUI
        // scale.
        return 480;
    }
}
