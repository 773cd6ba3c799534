/*
 * Stand-in for the game engine library, which no registry serves; it does the engine's plain work
 * and draws nothing. This class is a timer that the engine's update loop advances.
 */
package org.anddev.andengine.c.b.b;

/**
 * Timer. Armed when created; while registered with the engine and armed, it adds up the elapsed
 * time, and once that reaches its seconds it disarms and calls its callback once.
 */
public class b {
	private final float seconds;
	private final a callback;
	private float elapsed;
	private boolean armed = true;

	public b(float seconds, a callback) {
		this.seconds = seconds;
		this.callback = callback;
	}

	/** Re-arms the timer, counting from zero again. */
	public void a() {
		elapsed = 0;
		armed = true;
	}

	/** Advances the timer by the given seconds; called by the engine on each tick. */
	public void update(float secondsElapsed) {
		if (!armed) {
			return;
		}
		elapsed += secondsElapsed;
		if (elapsed >= seconds) {
			armed = false;
			callback.a(this);
		}
	}
}
