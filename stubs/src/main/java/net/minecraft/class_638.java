// Stand-in for the game's client world: present while in game.
package net.minecraft;

public class class_638 {
}
