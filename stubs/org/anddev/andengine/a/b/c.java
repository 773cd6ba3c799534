/*
 * Stand-in for the game engine library, which no registry serves; it does the engine's plain work
 * and draws nothing. This class is the sound manager: it owns the SoundPool the sounds play in.
 */
package org.anddev.andengine.a.b;

import android.media.AudioManager;
import android.media.SoundPool;

/** Sound manager. */
public class c {
	/** The pool every sound of this manager is loaded into. */
	public final SoundPool c = new SoundPool(16, AudioManager.STREAM_MUSIC, 0);

	/** The byte the app passes is not used here. */
	public c(byte unused) {
	}

	/** Releases the pool and all its sounds. */
	public void b() {
		c.release();
	}
}
