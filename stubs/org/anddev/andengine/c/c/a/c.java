/*
 * Stand-in for the game engine library, which no registry serves; it does the engine's plain work
 * and draws nothing. This class is the resolution policy named in the engine options.
 */
package org.anddev.andengine.c.c.a;

/** Resolution policy for a fixed width and height; the camera holds the size that is used. */
public class c {

	public c(float width, float height) {
	}
}
