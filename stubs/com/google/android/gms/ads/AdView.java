// Stand-in for the Google Mobile Ads library, which cannot be had here: a banner view that shows
// nothing, takes the 320 x 50 dp banner space, and reports every load as loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

/**
 * An empty banner view; loadAd tells the listener onAdLoaded() from the main looper.
 */
public class AdView extends View {
    private AdListener adListener;

    /** Used when the view is inflated from layout XML. */
    public AdView(Context context, AttributeSet attrs) {
        // Unlike the real AdView, a ViewGroup sized by its XML adSize attribute, this reads no
        // attributes and only sets a banner-sized minimum.
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        setMinimumWidth((int) (AdSize.BANNER.getWidth() * density));
        setMinimumHeight((int) (AdSize.BANNER.getHeight() * density));
    }

    /** Always the 320 x 50 dp banner. */
    public AdSize getAdSize() {
        return AdSize.BANNER;
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    /** Posts onAdLoaded() to the main looper, so the load finishes after this call returns. */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    /** Nothing runs in the background, so there is nothing to pause. */
    public void pause() {
    }

    /** Nothing was paused, so there is nothing to resume. */
    public void resume() {
    }

    /** Drops the listener, so a load still pending reports to nobody. */
    public void destroy() {
        adListener = null;
    }
}
