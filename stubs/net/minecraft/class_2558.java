// Stand-in for Minecraft's ClickEvent (class_2558).
package net.minecraft;

/** What clicking a text does, and its target. */
public record class_2558(class_2559 action, String value) {

    /** Click actions. */
    public enum class_2559 {
        field_11749 // open URL
    }
}
