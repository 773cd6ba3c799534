/*
 * Stand-in for the game engine library, which no registry serves; it does the engine's plain work
 * and draws nothing. This class is the texture manager: it keeps the atlases handed to it.
 */
package org.anddev.andengine.opengl.c;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Texture manager. */
public class e {
	private final List<org.anddev.andengine.opengl.c.a.a.a_2> atlases = new ArrayList<>();

	/** Keeps the given atlases. */
	public synchronized void a(org.anddev.andengine.opengl.c.a.a.a_2... added) {
		atlases.addAll(Arrays.asList(added));
	}
}
