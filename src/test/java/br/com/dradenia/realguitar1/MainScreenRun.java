/*
 * Starts the main screen as Android would and prints its class, its scene dump, the banner's
 * visibility and size in dp, whether billing setup finished, and the newest showing dialog or
 * "none". It asserts nothing, so it passes whenever the screen starts.
 */
package br.com.dradenia.realguitar1;

import android.app.Dialog;
import android.view.View;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Started by AppStart: brings up the main screen as Android would and prints what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenRun {

	@Test
	public void run() {
		Host.registerBilling();
		RealGuitarActivity activity = Host.start(RealGuitarActivity.class).get();
		System.out.println("Screen: " + activity.getClass().getSimpleName());
		System.out.println("Scene:\n" + activity.d);
		AdView banner = (AdView) activity.findViewById(R.id.adView);
		System.out.println("Banner: " + (banner.getVisibility() == View.VISIBLE ? "shown" : "hidden")
				+ ", " + banner.getAdSize().getWidth() + "x" + banner.getAdSize().getHeight() + " dp"
				+ ", billing set up: " + activity.adManager.billingHelper.setupDone);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The latest dialog is null when none was opened; one that was opened but dismissed also
		// prints "none".
		System.out.println("Dialog: " + (dialog != null && dialog.isShowing() ? dialog : "none"));
	}
}
