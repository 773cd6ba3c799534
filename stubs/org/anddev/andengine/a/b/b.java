/*
 * Stand-in for the game engine library, which no registry serves; it does the engine's plain work
 * and draws nothing. This class loads sounds from the app's assets into a sound manager's pool.
 */
package org.anddev.andengine.a.b;

import android.content.Context;
import android.content.res.AssetFileDescriptor;

import java.io.IOException;

/** Sound factory. */
public final class b {
	private static String folder = "";

	private b() {
	}

	/** Sets the asset folder the file names are read from, e.g. "sfx/". */
	public static void a(String assetFolder) {
		folder = assetFolder;
	}

	/** Loads folder + file into the manager's pool. */
	public static a a(c manager, Context context, String file) throws IOException {
		AssetFileDescriptor afd = context.getAssets().openFd(folder + file);
		int soundId = manager.c.load(afd, 1);
		afd.close();
		return new a(manager, soundId);
	}
}
