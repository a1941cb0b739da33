// Stand-in for a game menu that the mod replaces.
package net.minecraft;

public class class_526 extends class_437 {
}
