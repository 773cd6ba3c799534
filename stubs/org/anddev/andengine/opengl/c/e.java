/*
 * Stand-in for the game engine library, which no registry serves; it does the engine's plain work
 * and draws nothing. This class is the texture manager: with nothing drawn, it has no atlas to load.
 */
package org.anddev.andengine.opengl.c;

/** Texture manager. */
public class e {

	/** Takes the given atlases; nothing is drawn, so nothing is loaded. */
	public void a(org.anddev.andengine.opengl.c.a.a.a_2... added) {
	}
}
