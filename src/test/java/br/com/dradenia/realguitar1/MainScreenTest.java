/*
 * Tests of the main screen from launch: splash then menu, instrument rows, opening Solo and
 * Chords, the back key, and the rate reminder kept in the ".apprater" preferences. Each reminder
 * test seeds launch_count and date_firstlaunch, then starts the screen through startReminder,
 * which clears the recorded dialogs first, so it returns only a dialog from that start. The tests
 * show the rule: every start adds one to the count, and the reminder shows once the count reaches
 * five and the first launch is at least two days old. DAY gives those offsets in milliseconds.
 */
package br.com.dradenia.realguitar1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;

import com.appbrain.e_2;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The main screen's start, instrument choice, Solo/Chords buttons, back key and rate reminder. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
	/**
	 * 24 × 60 × 60 × 1000 = 86,400,000 ms.
	 */
	private static final long DAY = 86400000L;

	/** Picture names of the scene's entities, bottom first. */
	private static List<String> pictures(RealGuitarActivity activity) {
		List<String> names = new ArrayList<>();
		for (String line : activity.d.getScene().toString().split("\n")) {
			names.add(line.split(" ")[0]);
		}
		return names;
	}

	/** The three instrument rows' pictures, sorted. */
	private static List<String> instrumentRows(RealGuitarActivity activity) {
		List<String> rows = new ArrayList<>();
		for (String name : pictures(activity)) {
			if (name.startsWith("botao_violao") || name.startsWith("botao_fender") || name.startsWith("botao_gibson")) {
				rows.add(name);
			}
		}
		Collections.sort(rows);
		return rows;
	}

	@Test
	public void startShowsSplashThenMenuWithBannerAndScreenView() {
		// Built without Host.start, so no idling happens and the splash can be checked before
		// loading ends.
		RealGuitarActivity activity = Robolectric.buildActivity(RealGuitarActivity.class).setup().get();
		assertEquals("splash.jpg 0,0 640x360", activity.d.getScene().toString());
		assertTrue(activity.findViewById(R.id.loading) != null);

		// After 1000 ms the menu has replaced the splash and the loading view has been removed.
		Host.idle(1000);
		assertEquals(List.of("cabecalho.png", "logo.png", "fundo_menu.jpg", "bt_config.png", "botao_solo.png",
				"botao_chords.png", "botao_violao_on.png", "botao_fender_off.png", "botao_gibson_off.png"), pictures(activity));
		assertNull(activity.findViewById(R.id.loading));
		View banner = activity.findViewById(R.id.adView);
		assertEquals(View.VISIBLE, banner.getVisibility());
		assertTrue(banner.isEnabled());
		List<Tracker> trackers = GoogleAnalytics.getInstance(activity).trackers;
		// The last tracker's first hit must be a screen view; "&t" and "&cd" are the Analytics hit
		// type and screen name parameters.
		Map<String, String> hit = trackers.get(trackers.size() - 1).sentHits.get(0);
		assertEquals("screenview", hit.get("&t"));
		assertEquals("Guitar - Android", hit.get("&cd"));
	}

	@Test
	public void instrumentButtonLightsItsRowAndSetsTheInstrument() {
		RealGuitarActivity activity = Host.start(RealGuitarActivity.class).get();
		assertEquals(0, Flags.instrument);

		Host.tap(activity, activity.menuScene.secondModeButton);
		// Only the tapped row is lit, and the instrument follows it: fender sets 1, gibson sets 2
		// and violao sets 0.
		assertEquals(List.of("botao_fender_on.png", "botao_gibson_off.png", "botao_violao_off.png"), instrumentRows(activity));
		assertEquals(1, Flags.instrument);

		Host.tap(activity, activity.menuScene.thirdModeButton);
		assertEquals(List.of("botao_fender_off.png", "botao_gibson_on.png", "botao_violao_off.png"), instrumentRows(activity));
		assertEquals(2, Flags.instrument);
		// The lit row is no button: touching it changes nothing.
		Host.tap(activity, activity.menuScene.thirdModeIndicator);
		assertEquals(2, Flags.instrument);

		Host.tap(activity, activity.menuScene.firstModeButton);
		assertEquals(List.of("botao_fender_off.png", "botao_gibson_off.png", "botao_violao_on.png"), instrumentRows(activity));
		assertEquals(0, Flags.instrument);
	}

	@Test
	public void soloAndChordsButtonsOpenTheirScreensWithBannerPaused() {
		ActivityController<RealGuitarActivity> controller = Host.start(RealGuitarActivity.class);
		RealGuitarActivity activity = controller.get();
		View banner = activity.findViewById(R.id.adView);

		Host.tap(activity, activity.menuScene.soloButton);
		assertEquals(SoloActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertFalse(banner.isEnabled());
		// Pausing and resuming re-enables the banner that was disabled when Solo was started.
		controller.pause().resume();
		assertTrue(banner.isEnabled());

		Host.tap(activity, activity.menuScene.chordsButton);
		assertEquals(ChordsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertFalse(banner.isEnabled());
	}

	@Test
	public void backKeyHandsOffToInterstitialWhichCloses() {
		RealGuitarActivity activity = Host.start(RealGuitarActivity.class).get();
		int interstitials = e_2.interstitialCount;
		// The key down alone is enough to show the interstitial and finish the screen.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(interstitials + 1, e_2.interstitialCount);
		assertTrue(activity.isFinishing());
	}

	private static SharedPreferences rater() {
		Context app = RuntimeEnvironment.getApplication();
		return app.getSharedPreferences(app.getPackageName() + ".apprater", 0);
	}

	private static void seedRater(long launches, long firstLaunch) {
		rater().edit().putLong("launch_count", launches).putLong("date_firstlaunch", firstLaunch).commit();
	}

	/** Starts the screen; the reminder it shows, or null. */
	private static AlertDialog startReminder() {
		ShadowDialog.reset();
		Host.start(RealGuitarActivity.class);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	@Test
	public void rateReminderComesFromFifthStartAndTwoDaysAfterFirst() {
		long now = System.currentTimeMillis();
		// Seeding 3 launches makes this start the fourth, so no reminder appears; the next start
		// is the fifth and, three days on, the reminder shows.
		seedRater(3, now - 3 * DAY);
		assertNull(startReminder());
		assertTrue(startReminder() != null);

		// With first launch one minute short of two days, even the eleventh start shows nothing.
		seedRater(10, now - 2 * DAY + 60000);
		assertNull(startReminder());
		// The start is still counted: 10 becomes 11.
		assertEquals(11, rater().getLong("launch_count", 0));

		rater().edit().clear().commit();
		assertNull(startReminder());
		long first = rater().getLong("date_firstlaunch", 0);
		// With empty preferences, the first start records the current time as its first launch.
		assertTrue(first >= now && first <= System.currentTimeMillis());
	}

	/** Shows the reminder, clicks the button, then tells whether it is back two days later. */
	private static boolean comesBackAfterClicking(int button) {
		// Seeding 4 launches and three days makes the next start the fifth, so the reminder is
		// shown.
		seedRater(4, System.currentTimeMillis() - 3 * DAY);
		startReminder().getButton(button).performClick();
		// Right after any button is clicked, the next start shows nothing.
		assertNull(startReminder());
		// The first launch is moved back three days while the count stays high, so only the button
		// clicked earlier decides whether the reminder returns.
		rater().edit().putLong("date_firstlaunch", System.currentTimeMillis() - 3 * DAY).commit();
		return startReminder() != null;
	}

	@Test
	public void rateReminderButtons() {
		// The positive button opens the store page and the reminder stays away; negative lets it
		// return, and neutral does not.
		assertFalse(comesBackAfterClicking(AlertDialog.BUTTON_POSITIVE));
		// The store intent is started from the application context, so it is read from the
		// application's shadow.
		Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=br.com.dradenia.realguitar1", store.getDataString());

		rater().edit().clear().commit();
		assertTrue(comesBackAfterClicking(AlertDialog.BUTTON_NEGATIVE));

		rater().edit().clear().commit();
		assertFalse(comesBackAfterClicking(AlertDialog.BUTTON_NEUTRAL));
	}
}
