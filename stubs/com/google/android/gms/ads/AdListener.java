// Stand-in for the Google Mobile Ads library, which cannot be had here: the ad event callback.
package com.google.android.gms.ads;

/**
 * Told when an ad finishes loading.
 */
public abstract class AdListener {

    /** Called on the main thread after an ad load; does nothing by default. */
    public void onAdLoaded() {
    }
}
