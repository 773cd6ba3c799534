/*
 * Stand-in for the game engine library, which no registry serves; it does the engine's plain work
 * and draws nothing. This class is the exception for a device without multi-touch.
 */
package org.anddev.andengine.e.a.a.b;

/** Thrown when multi-touch cannot be set up. */
public class a extends Exception {
}
