/*
 * Maps a selected menu index to one action on the SoloActivity it was built with, running each
 * action directly inside onSelect.
 */
package br.com.dradenia.realguitar1;

import android.content.Intent;
import android.net.Uri;

import br.com.dradenia.realguitar1.menu.MenuSelectListener;

/**
 * Menu indices: 0 opens preferences, 1 the about dialog, 2 the store page, 3 the social page, 4 the
 * more-apps list, 5 the remove-ads purchase, and 6 exits. Any other index does nothing.
 */
final class MenuItemListener implements MenuSelectListener {

    final SoloActivity activity;

    MenuItemListener(SoloActivity soloActivity) {
        this.activity = soloActivity;
    }

    @Override
    public final void onSelect(int i) {
        Intent intent;
        switch (i) {
            case 0:
                // The intent is built with the base context, but it is started through the
                // activity itself.
                intent = new Intent(activity.getBaseContext(), PreferencesSoloActivity.class);
                activity.startActivity(intent);
                break;
            case 1:
                AboutDialog.show(activity);
                break;
            case 2:
                // The market scheme with this app's package name asks a store app to open this
                // app's own page.
                String str = "market://details?id=" + activity.getPackageName();
                Intent intent2 = new Intent(Intent.ACTION_VIEW);
                intent2.setData(Uri.parse(str));
                activity.startActivity(intent2);
                break;
            case 3:
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://www.facebook.com/sampleapp"));
                activity.startActivity(intent);
                break;
            case 4:
                // This case only calls destroyAds on interstitialAds; no screen is started here.
                activity.interstitialAds.destroyAds();
                break;
            case 5:
                // The purchase flow is handed entirely to adBanner.launchPurchase.
                activity.adBanner.launchPurchase();
                break;
            case 6:
                // Exiting goes through showInterstitialOrExit rather than ending the activity
                // here.
                activity.showInterstitialOrExit();
                break;
        }
    }
}
