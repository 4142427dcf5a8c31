// Stand-in for Minecraft's Formatting (class_124): the ones the mod uses.
package net.minecraft;

/** Text colours and formats. */
public enum class_124 {
    field_1065, // gold
    field_1067, // bold
    field_1054, // yellow
    field_1068, // white
    field_1075  // aqua
}
