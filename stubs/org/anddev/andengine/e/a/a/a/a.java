/*
 * Stand-in for the game engine library, which no registry serves; it does the engine's plain work
 * and draws nothing. This class tells whether the device supports multi-touch.
 */
package org.anddev.andengine.e.a.a.a;

import android.content.Context;
import android.content.pm.PackageManager;

/** Multi-touch check. */
public final class a {
	private a() {
	}

	/** Whether the device's touch screen tracks more than one pointer. */
	public static boolean a(Context context) {
		return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH);
	}
}
