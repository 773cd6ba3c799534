/*
 * Stand-in for the game engine library, which no registry serves; it does the engine's plain work
 * and draws nothing. This class is the camera: the size of the world the scene is laid out in.
 */
package org.anddev.andengine.c.a;

/** Camera of a fixed size, in camera units. */
public class a_2 {
	private final float width;
	private final float height;

	public a_2(float width, float height) {
		this.width = width;
		this.height = height;
	}

	/** Width in camera units. */
	public float a() {
		return width;
	}

	/** Height in camera units. */
	public float b() {
		return height;
	}
}
