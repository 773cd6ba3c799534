/*
 * Ad listener that, once an ad finishes loading, posts a task to the UI thread that lays out the
 * activity's main layout again.
 */
package br.com.dradenia.realguitar1;

import com.google.android.gms.ads.AdListener;

final class AdCallbackListener extends AdListener {
	final RealGuitarActivity activity;

	AdCallbackListener(RealGuitarActivity realguitaractivity) {
		activity = realguitaractivity;
	}

	@Override
	public final void onAdLoaded() {
		super.onAdLoaded();
		activity.runOnUiThread(new AdLayoutRefreshTask(this));
	}
}
