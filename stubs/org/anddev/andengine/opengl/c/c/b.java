/*
 * Stand-in for the game engine library, which no registry serves; it does the engine's plain work
 * and draws nothing. This class is a texture region: one picture placed in an atlas.
 */
package org.anddev.andengine.opengl.c.c;

/** Texture region: the picture's file name and size. */
public class b {
	private final String file;
	private final int width;
	private final int height;

	public b(String file, int width, int height) {
		this.file = file;
		this.width = width;
		this.height = height;
	}

	/** Picture width in pixels. */
	public int getWidth() {
		return width;
	}

	/** Picture height in pixels. */
	public int getHeight() {
		return height;
	}

	/** The picture's file name. */
	@Override
	public String toString() {
		return file;
	}
}
