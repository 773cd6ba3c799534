/*
 * Acts on main menu item ids: 0 opens the preferences screen, 1 shows the about dialog, 2 opens
 * the app's store page, 3 opens a web page, 4 calls helper.destroyAds, 5 calls
 * adManager.launchPurchase and 6 exits; any other id does nothing.
 */
package br.com.dradenia.realguitar1;

import android.content.Intent;
import android.net.Uri;

import br.com.dradenia.realguitar1.menu.MenuSelectListener;

final class MenuItemClickListener implements MenuSelectListener {
	final ChordsActivity activity;

	MenuItemClickListener(ChordsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSelect(int itemId) {
		switch (itemId) {
		case 0:
			Intent preferenceIntent = new Intent(activity.getBaseContext(), PreferencesChordsActivity.class);
			activity.startActivity(preferenceIntent);
			break;
		case 1:
			AboutDialog.show(this.activity);
			break;
		case 2:
			String appPackage = activity.getPackageName();
			// The id part is the running app's own package name, so the page follows the package
			// rather than a fixed value.
			String marketUrl = "market://details?id=" + appPackage;
			Intent marketIntent = new Intent(Intent.ACTION_VIEW);
			marketIntent.setData(Uri.parse(marketUrl));
			activity.startActivity(marketIntent);
			break;
		case 3:
			Intent facebookIntent = new Intent(Intent.ACTION_VIEW);
			facebookIntent.setData(Uri.parse("https://www.facebook.com/example.page"));
			activity.startActivity(facebookIntent);
			break;
		case 4:
			activity.helper.destroyAds();
			break;
		case 5:
			activity.adManager.launchPurchase();
			break;
		case 6:
			activity.exitApp();
			break;
		}
	}
}
