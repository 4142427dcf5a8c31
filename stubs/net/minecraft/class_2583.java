// Stand-in for Minecraft's Style (class_2583): each text has its own, changed in place.
package net.minecraft;

/** The look and the click and hover actions of a text. */
public class class_2583 {
    public class_124 color;
    public boolean bold;
    public boolean underline;
    public class_2558 clickEvent;
    public class_2568 hoverEvent;

    /** With a colour. */
    public class_2583 method_10977(class_124 color) {
        this.color = color;
        return this;
    }

    /** With or without underline. */
    public class_2583 method_30938(boolean underline) {
        this.underline = underline;
        return this;
    }

    /** With a click event. */
    public class_2583 method_10958(class_2558 clickEvent) {
        this.clickEvent = clickEvent;
        return this;
    }

    /** With a hover event. */
    public class_2583 method_10949(class_2568 hoverEvent) {
        this.hoverEvent = hoverEvent;
        return this;
    }
}
