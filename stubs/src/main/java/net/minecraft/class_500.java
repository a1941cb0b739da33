// Stand-in for the game's multiplayer screen (server list), opened over a parent.
package net.minecraft;

public class class_500 extends class_437 {
    public class_500(class_437 parent) {
        super(class_2561.method_43470("Play Multiplayer"));
    }
}
