// Stand-in for one of the game's menus that the mod replaces: a plain screen.
package net.minecraft;

public class class_420 extends class_437 {
}
