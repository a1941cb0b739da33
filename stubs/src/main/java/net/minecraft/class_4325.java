// Stand-in for a game menu that the mod replaces.
package net.minecraft;

public class class_4325 extends class_437 {
}
