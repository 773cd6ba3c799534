/*
 * Stand-in for the game engine library, which no registry serves; it does the engine's plain work
 * and draws nothing. This interface marks what a scene can hold.
 */
package org.anddev.andengine.d;

/** Entity: anything a scene can hold. */
public interface c_2 {
}
