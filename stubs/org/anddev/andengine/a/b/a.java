/*
 * Stand-in for the game engine library, which no registry serves; it does the engine's plain work
 * and draws nothing. This class is one sound loaded in a sound manager's pool.
 */
package org.anddev.andengine.a.b;

/** Sound. */
public class a {
	private final c manager;
	private final int soundId;
	private int streamId;

	a(c manager, int soundId) {
		this.manager = manager;
		this.soundId = soundId;
	}

	/** Plays the sound once at the given volumes and rate; returns the stream id. */
	public int a(float left, float right, float rate) {
		streamId = manager.c.play(soundId, left, right, 1, 0, rate);
		return streamId;
	}

	/** Stops the stream this sound played last. */
	public void d() {
		if (streamId != 0) {
			manager.c.stop(streamId);
		}
	}
}
