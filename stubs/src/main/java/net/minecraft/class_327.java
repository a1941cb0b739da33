// Stand-in for the game's text renderer; the draw context draws text itself.
package net.minecraft;

public class class_327 {
}
