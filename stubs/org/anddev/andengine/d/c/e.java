/*
 * Stand-in for the game engine library, which no registry serves; it does the engine's plain work
 * and draws nothing. This interface is what a scene needs of a touch area.
 */
package org.anddev.andengine.d.c;

/** Touch area. */
public interface e {
	/** Whether the point, in camera units, lies in the area (edges included). */
	boolean contains(float x, float y);

	/** Handles a touch; true when the touch is taken. */
	boolean a(org.anddev.andengine.f.a.a_2 event);
}
