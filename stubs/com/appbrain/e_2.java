// Stand-in for the AppBrain ad library, which cannot be had here: it shows nothing and counts
// the interstitials and more-apps offer lists asked for, so a test can see each request.
package com.appbrain;

import android.content.Context;

/**
 * The library's entry point: a(Context) starts it, a() gives the object that shows ads.
 */
public final class e_2 {
    /** Times an interstitial was asked for. */
    public static int interstitialCount;
    /** Times the more-apps offer list was asked for. */
    public static int offerListCount;

    private static final Ads ADS = new Ads();

    private e_2() {
    }

    /** Starts the library; nothing to start here. */
    public static void a(Context context) {
    }

    /** The object that shows ads. */
    public static Ads a() {
        return ADS;
    }

    /** Shows ads; here it only counts. */
    public static final class Ads {

        private Ads() {
        }

        /** Shows an interstitial. */
        public void a(Context context) {
            synchronized (e_2.class) {
                interstitialCount++;
            }
        }

        /** Shows the more-apps offer list. */
        public void b(Context context) {
            synchronized (e_2.class) {
                offerListCount++;
            }
        }
    }
}
