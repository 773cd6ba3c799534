/*
 * Stand-in for the game engine library, which no registry serves; it does the engine's plain work
 * and draws nothing. This class is a texture atlas: a fixed area the pictures are placed in.
 */
package org.anddev.andengine.opengl.c.a.a;

/** Texture atlas of a fixed size. */
public class a_2 {
	final int width;
	final int height;

	public a_2(int width, int height, org.anddev.andengine.opengl.c.f options) {
		// Unlike the engine's atlas, sizes need not be powers of two.
		this.width = width;
		this.height = height;
	}

	/** Called once after creation; nothing to set up here. */
	public void i() {
	}
}
