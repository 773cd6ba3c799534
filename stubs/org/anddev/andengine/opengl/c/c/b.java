/*
 * Stand-in for the game engine library, which no registry serves; it does the engine's plain work
 * and draws nothing. This class is a texture region: one picture placed in an atlas.
 */
package org.anddev.andengine.opengl.c.c;

/** Texture region: the picture's file name. */
public class b {
	private final String file;

	public b(String file) {
		this.file = file;
	}

	/** The picture's file name. */
	@Override
	public String toString() {
		return file;
	}
}
