/*
 * Maps a selection id to one action on the RealGuitarActivity given at construction: a dialog, an
 * ACTION_VIEW intent for an outside page, an ad or purchase call, or the back-key path. Every case
 * ends in break, so ids never fall through into each other.
 */
package br.com.dradenia.realguitar1;

import android.content.Intent;
import android.net.Uri;

import br.com.dradenia.realguitar1.menu.MenuSelectListener;

/**
 * Main menu ids: 0 the about dialog, 1 the store page, 2 the social page, 3 the more-apps list, 4
 * the remove-ads purchase and 5 exits. Any other id does nothing.
 */
final class MenuClickListener implements MenuSelectListener {

    final RealGuitarActivity activity;

    MenuClickListener(RealGuitarActivity realGuitarActivity) {
        this.activity = realGuitarActivity;
    }

    @Override
    public final void onSelect(int i) {
        Intent intent;
        switch (i) {
            case 0:
                AboutDialog.show(activity);
                break;
            case 1:
                intent = new Intent(Intent.ACTION_VIEW);
                // The store URI is built from the running package name, so it names this app's own
                // listing under whatever package it is installed.
                intent.setData(Uri.parse("market://details?id=" + activity.getPackageName()));
                // If no installed app handles the intent, startActivity throws
                // ActivityNotFoundException, and nothing here catches it, so it propagates out of
                // onSelect.
                activity.startActivity(intent);
                break;
            case 2:
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://www.facebook.com/sampleapp"));
                activity.startActivity(intent);
                break;
            case 3:
                activity.backHandler.destroyAds();
                break;
            case 4:
                activity.adManager.launchPurchase();
                break;
            case 5:
                activity.handleBackKey();
                break;
        }
    }
}
