/*
 * Shows the owning AdManager's interstitial as soon as onAdLoaded fires, after the base handler
 * runs, so a loaded ad appears without any separate call.
 */
package br.com.dradenia.realguitar1;

import com.google.android.gms.ads.AdListener;

final class InterstitialAdListener extends AdListener {

    final AdManager manager;

    InterstitialAdListener(AdManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        manager.interstitial.show();
    }
}
