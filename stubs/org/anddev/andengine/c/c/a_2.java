/*
 * Stand-in for the game engine library, which no registry serves; it does the engine's plain work
 * and draws nothing. This class holds the engine options.
 */
package org.anddev.andengine.c.c;

/** Engine options: orientation, resolution policy and camera. */
public class a_2 {
	/** Option flag the app sets; nothing reads it here. */
	public boolean g;
	/** Option number the app sets; nothing reads it here. */
	public int j;

	private final org.anddev.andengine.c.a.a_2 camera;

	public a_2(b orientation, org.anddev.andengine.c.c.a.c policy, org.anddev.andengine.c.a.a_2 camera) {
		this.camera = camera;
	}

	/** The camera these options were made with. */
	public org.anddev.andengine.c.a.a_2 getCamera() {
		return camera;
	}
}
