/*
 * Stand-in for the game engine library, which no registry serves; it does the engine's plain work
 * and draws nothing. This class is the resolution policy named in the engine options.
 */
package org.anddev.andengine.c.c.a;

/** Resolution policy that keeps a fixed width and height. */
public class c {
	final float width;
	final float height;

	public c(float width, float height) {
		this.width = width;
		this.height = height;
	}
}
