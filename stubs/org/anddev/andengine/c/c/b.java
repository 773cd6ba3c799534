/*
 * Stand-in for the game engine library, which no registry serves; it does the engine's plain work
 * and draws nothing. This enum is the screen orientation named in the engine options.
 */
package org.anddev.andengine.c.c;

/** Screen orientation. */
public enum b {
	/**
	 * The engine also has PORTRAIT.
	 */
	LANDSCAPE
}
