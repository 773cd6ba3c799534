/*
 * Ad callback for SoloActivity. Once an ad loads, it calls the superclass handler and then posts a
 * LayoutRequestRunnable to the UI thread, which asks rootLayout to lay out again.
 */
package br.com.dradenia.realguitar1;

import com.google.android.gms.ads.AdListener;

final class AdLayoutListener extends AdListener {

    final SoloActivity activity;

    AdLayoutListener(SoloActivity soloActivity) {
        this.activity = soloActivity;
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        this.activity.runOnUiThread(new LayoutRequestRunnable(this));
    }
}
