/*
 * Stand-in for the game engine library, which no registry serves; it does the engine's plain work
 * and draws nothing. This class is the multi-touch controller handed to the engine.
 */
package org.anddev.andengine.e.a.a.a;

/** Multi-touch controller; the engine passes every pointer's touches on. */
public class b {
	public b() {
	}
}
