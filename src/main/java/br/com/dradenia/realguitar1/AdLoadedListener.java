/*
 * When an ad finishes loading, posts an AdLayoutRunnable to the UI thread so the activity's layout
 * is redone there.
 */
package br.com.dradenia.realguitar1;

import com.google.android.gms.ads.AdListener;

final class AdLoadedListener extends AdListener {
	final ChordsActivity activity;

	AdLoadedListener(ChordsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onAdLoaded() {
		super.onAdLoaded();

		this.activity.runOnUiThread(new AdLayoutRunnable(this));
	}
}
