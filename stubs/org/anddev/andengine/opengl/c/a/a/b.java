/*
 * Stand-in for the game engine library, which no registry serves; it does the engine's plain work
 * and draws nothing. This class makes texture regions from pictures in the app's assets.
 */
package org.anddev.andengine.opengl.c.a.a;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/** Texture region factory. */
public final class b {
	private static String folder = "";

	private b() {
	}

	/** Sets the asset folder the file names are read from, e.g. "gfx/". */
	public static void a(String assetFolder) {
		folder = assetFolder;
	}

	/**
	 * Reads the size of the picture at folder + file and returns its region in the atlas at x, y.
	 *
	 * @throws IllegalArgumentException when the asset cannot be read, is not a picture, or does
	 *                                  not fit inside the atlas at x, y
	 */
	public static org.anddev.andengine.opengl.c.c.b a(a_2 atlas, Context context, String file, int x, int y) {
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inJustDecodeBounds = true;
		try (InputStream in = context.getAssets().open(folder + file)) {
			BitmapFactory.decodeStream(in, null, bounds);
		} catch (IOException e) {
			throw new IllegalArgumentException("cannot read " + folder + file, e);
		}
		int width = bounds.outWidth;
		int height = bounds.outHeight;
		if (bounds.outMimeType == null || width <= 0 || height <= 0) {
			throw new IllegalArgumentException(folder + file + " is not a picture");
		}
		if (x + width > atlas.width || y + height > atlas.height) {
			throw new IllegalArgumentException(folder + file + " (" + width + "x" + height
					+ ") does not fit in the " + atlas.width + "x" + atlas.height + " atlas at " + x + "," + y);
		}
		return new org.anddev.andengine.opengl.c.c.b(file);
	}
}
