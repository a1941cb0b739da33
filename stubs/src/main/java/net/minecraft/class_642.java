// Stand-in for the game's server entry.
package net.minecraft;

public class class_642 {
    public final String name;
    public final String address;

    public class_642(String name, String address, class_8678 type) {
        this.name = name;
        this.address = address;
    }

    public enum class_8678 { field_45611 }
}
