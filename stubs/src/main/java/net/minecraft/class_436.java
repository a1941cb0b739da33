// Stand-in for a game menu that the mod replaces.
package net.minecraft;

public class class_436 extends class_437 {
}
