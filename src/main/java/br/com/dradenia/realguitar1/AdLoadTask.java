/*
 * Creates the activity's back handler, then loads an interstitial unless Settings.rkadlEnabled is
 * set and 18 hours have passed since the stored timestamp, and finally sends a screen view.
 */
package br.com.dradenia.realguitar1;

import com.google.android.gms.ads.AdRequest;

final class AdLoadTask implements Runnable {
	final RealGuitarActivity activity;

	AdLoadTask(RealGuitarActivity realguitaractivity) {
		activity = realguitaractivity;
	}

	@Override
	public final void run() {
		// Runs before backHandler is read on the next line.
		RealGuitarActivity.createBackHandler(activity);
		AdManager adManager = activity.backHandler;
		if (!Settings.rkadlEnabled)
		{
			Long firstLaunch = Long.valueOf(adManager.preferences.getLong("datefirstlaunch", 0L));
			// A stored 0 means no timestamp yet. The current time is saved, so the check below
			// fails on that first run and no ad loads.
			if (firstLaunch.longValue() == 0L)
			{
				firstLaunch = Long.valueOf(System.currentTimeMillis());
				adManager.preferences.edit().putLong("datefirstlaunch", firstLaunch.longValue()).commit();
			}
			// load an interstitial at most once every 18 hours
			if (System.currentTimeMillis() >= firstLaunch.longValue() + 64800000L) {
				// Saving a new time restarts the wait: a load at hour 20 makes the next load due
				// at hour 38.
				adManager.preferences.edit().putLong("datefirstlaunch", System.currentTimeMillis()).commit();
				AdRequest adRequest = new AdRequest.Builder().build();
				adManager.interstitial.loadAd(adRequest);
			}
		}
		RealGuitarActivity.sendScreenView(activity);
	}
}
