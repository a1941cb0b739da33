// Stand-in for one of the game's menus that the mod replaces: a plain screen.
package net.minecraft;

public class class_436 extends class_437 {
}
