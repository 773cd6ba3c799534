// Stand-in for the Google Mobile Ads library, which cannot be had here: a full-screen ad that
// reports every load as loaded and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * An interstitial ad; loadAd tells the listener onAdLoaded() from the main looper.
 */
public final class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    /** Posts onAdLoaded() to the main looper, so the load finishes after this call returns. */
    public void loadAd(AdRequest request) {
        // Every load succeeds here, ignoring the ad unit id, which the real library requires
        // before loadAd.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    /** Shows nothing. */
    public void show() {
    }
}
