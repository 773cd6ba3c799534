/*
 * Wraps an AdMob interstitial together with a callback that ends the screen. The constructor
 * passes the context to e_2.a, then builds the InterstitialAd from the unit id in resources and
 * attaches a listener that shows the ad as soon as it loads. showInterstitial always ends by
 * calling callback.refresh(). Only when Settings.rkadlEnabled is false does it first call
 * e_2.a().a(context).
 */
package br.com.dradenia.realguitar1;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.appbrain.e_2;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Represents an interstitial ad manager.
 */
public final class AdManager {

    /**
     * Built with this before the constructor body runs. That is fine because the listener reads
     * interstitial only inside onAdLoaded, after the constructor has assigned it.
     */
    private AdListener adListener = new InterstitialAdListener(this);
    private Context context;		        // Application or activity context
    private Activity activity;
    private Refreshable callback;
    InterstitialAd interstitial;
    SharedPreferences preferences;

    public AdManager(Context context, Activity activity, Refreshable callback) {
        this.context = context;
        this.activity = activity;
        this.callback = callback;

        e_2.a(this.context);

        // Create the interstitial Ad.
        String unitId = this.activity.getString(R.string.admob_interstitial_id);
        interstitial = new InterstitialAd(this.activity);
        interstitial.setAdUnitId(unitId);
        interstitial.setAdListener(adListener);
        // Same preferences file, named after the package and private to the app, that SoloActivity
        // passes to Settings.load.
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public final void showInterstitial() {
        if (Settings.rkadlEnabled) {    // Remove Ads is enabled
            callback.refresh();
        } else {
            e_2.a().a(context);
            callback.refresh();
        }
    }

    public final void destroyAds() {
        e_2.a().b(context);
    }
}
