/*
 * Stand-in for the game engine library, which no registry serves; it does the engine's plain work
 * and draws nothing. This interface is the callback of a timer.
 */
package org.anddev.andengine.c.b.b;

/** Called when a timer's seconds have passed. */
public interface a {
	/** The timer is disarmed when this runs: re-arm it with handler.a() or unregister it. */
	void a(b handler);
}
