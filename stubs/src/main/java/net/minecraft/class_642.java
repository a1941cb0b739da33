// Stand-in for the game's server entry.
package net.minecraft;

public record class_642(String name, String address, class_8678 type) {
    public enum class_8678 { field_45611 }
}
