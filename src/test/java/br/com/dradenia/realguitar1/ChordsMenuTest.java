/*
 * Robolectric tests that start the chords screen, tap its config and plus sprites, and check what
 * each row of the resulting dialog starts or changes. setUp registers billing and zeroes the two
 * static e_2 counters before each test, so the count checks see only that test's clicks. start()
 * then zeroes Flags.instrument and runs the screen through Host.start. open() and started() are
 * the readers every test shares: open() returns the rows of the newest dialog, and started() reads
 * the next intent the screen started. The preferences test drives PreferencesChordsActivity with
 * the intent the menu produced, then resumes the paused chords screen to see the new pads.
 */
package br.com.dradenia.realguitar1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.appbrain.e_2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The chords screen's config menu, its toolbar and its preferences dialog. */
@RunWith(RobolectricTestRunner.class)
public class ChordsMenuTest {

	private ActivityController<ChordsActivity> controller;
	private ChordsActivity activity;

	@Before
	public void setUp() {
		// Registered before any screen starts, so a bind made while the screen is created finds
		// the service.
		Host.registerBilling();
		// Both counters are static and outlive a single test, so they are zeroed here; this lets
		// configMenuItems expect exactly 1.
		e_2.interstitialCount = 0;
		e_2.offerListCount = 0;
	}

	private void start() {
		// Flags.instrument is static too; setting it to 0 before starting keeps an earlier test's
		// choice from reaching this screen.
		Flags.instrument = 0;
		controller = Host.start(ChordsActivity.class);
		activity = controller.get();
	}

	/** Taps the sprite and returns the rows of the menu it opened. */
	private ViewGroup open(org.anddev.andengine.d.e.b button) {
		// Comparing the dialog before and after the tap proves that the tap opened a new dialog,
		// rather than finding one that an earlier step left showing.
		Dialog before = ShadowDialog.getLatestDialog();
		Host.tap(activity, button);
		Dialog menu = ShadowDialog.getLatestDialog();
		assertTrue(menu != before && menu.isShowing());
		// The content frame's first child is the menu layout, and its children are the rows, so
		// getChildAt(i) on the result picks row i.
		return (ViewGroup) ((ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0);
	}

	private String started() {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		// Explicit intents yield their short class name, such as ".PreferencesChordsActivity".
		// View intents have no component, so their data URI is returned instead.
		// getNextStartedActivity consumes the intent, so each call reads the next one.
		return intent.getComponent() != null ? intent.getComponent().getShortClassName() : intent.getDataString();
	}

	@Test
	public void configMenuItems() {
		start();
		// The menu is opened again before every row click, so each click acts on a fresh dialog.
		assertEquals(7, open(activity.gameScene.configButton).getChildCount());
		open(activity.gameScene.configButton).getChildAt(0).performClick();
		assertEquals(".PreferencesChordsActivity", started());
		open(activity.gameScene.configButton).getChildAt(1).performClick();
		assertEquals(activity.getString(R.string.app_name), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		open(activity.gameScene.configButton).getChildAt(2).performClick();
		assertEquals("market://details?id=br.com.dradenia.realguitar1", started());
		open(activity.gameScene.configButton).getChildAt(3).performClick();
		assertTrue(started().startsWith("https://www.facebook.com/"));
		open(activity.gameScene.configButton).getChildAt(4).performClick();
		assertEquals(1, e_2.offerListCount);
		open(activity.gameScene.configButton).getChildAt(5).performClick();
		assertEquals(10001, shadowOf(activity).getLastIntentSenderRequest().requestCode);
		// After six rows have run, the screen is still open; only row 6, Exit, finishes it.
		assertFalse(activity.isFinishing());
	}

	@Test
	public void exitShowsTheInterstitialThenClosesTheApp() {
		// The main screen is started first so that the test can see Exit close it as well as the
		// chords screen.
		RealGuitarActivity main = Host.start(RealGuitarActivity.class).get();
		start();
		open(activity.gameScene.configButton).getChildAt(6).performClick();
		assertEquals(1, e_2.interstitialCount);
		assertTrue(activity.isFinishing());
		assertTrue(main.isFinishing());
	}

	@Test
	@Config(qualifiers = "w480dp-h320dp-land")
	public void plusOpensTheToolbar() {
		start();
		// The small landscape qualifiers set by @Config make the scene compact, which is why play
		// and record sit in the plus toolbar.
		assertTrue(activity.gameScene.compact);
		ViewGroup toolbar = open(activity.gameScene.plusButton);
		// Before recording, the toolbar has two rows: row 0 plays, and with nothing recorded it
		// only shows a toast; row 1 starts recording.
		assertEquals(2, toolbar.getChildCount());
		toolbar.getChildAt(0).performClick();
		assertEquals("No recording found", ShadowToast.getTextOfLatestToast());
		open(activity.gameScene.plusButton).getChildAt(1).performClick();
		assertTrue(activity.controller.recording);
		// One pad tap while recording gives the recording some content, so stopping it saves a
		// file.
		Host.tap(activity, activity.chordState.fingerEntity1);
		toolbar = open(activity.gameScene.plusButton);
		// While recording, the toolbar shrinks to a single row, which stops the recording.
		assertEquals(1, toolbar.getChildCount());
		toolbar.getChildAt(0).performClick();
		assertFalse(activity.controller.recording);
		assertEquals("Recording saved", ShadowToast.getTextOfLatestToast());
		// Now that a recording exists, row 0 opens RecordActivity instead of showing the toast.
		open(activity.gameScene.plusButton).getChildAt(0).performClick();
		assertEquals(".RecordActivity", started());
	}

	@Test
	public void preferencesShowSettingsAndChordPickShowsOnThePads() {
		start();
		open(activity.gameScene.configButton).getChildAt(0).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		// The chords screen is paused before the preferences screen is built from the same intent,
		// as Android does when one screen starts another.
		controller.pause();
		ActivityController<PreferencesChordsActivity> dialog = Robolectric.buildActivity(PreferencesChordsActivity.class, intent).setup();
		ListView rows = (ListView) dialog.get().findViewById(R.id.listView);
		// Measuring and laying out with a tall size makes the ListView create all 12 rows, so
		// getChildAt can reach each of them.
		rows.measure(0, 0);
		rows.layout(0, 0, 800, 3000);
		assertEquals(12, rows.getChildCount());
		assertTrue(((CheckBox) rows.getChildAt(0).findViewById(R.id.checkBox)).isChecked());
		assertFalse(((CheckBox) rows.getChildAt(2).findViewById(R.id.checkBox)).isChecked());
		assertEquals(80, ((SeekBar) rows.getChildAt(3).findViewById(R.id.seekBar)).getProgress());
		assertEquals("Bdim", ((TextView) rows.getChildAt(10).findViewById(R.id.summaryView)).getText().toString());
		assertTrue(((CheckBox) rows.getChildAt(11).findViewById(R.id.checkBox)).isChecked());

		// Each row writes its own key at once.
		String[] keys = {"animado", "repeat", "vibrate"};
		for (int row = 0; row < 3; row++) {
			rows.getChildAt(row).findViewById(R.id.checkBox).performClick();
			// Row 0 (animado) starts checked, so one click stores false; rows 1 and 2 start
			// unchecked, so a click stores true. The default passed to getBoolean is the opposite
			// of the expected value, so a key that was never written fails the check.
			assertEquals(row != 0, Settings.preferences.getBoolean("br.com.dradenia.realguitar1." + keys[row], row == 0));
		}
		rows.getChildAt(11).findViewById(R.id.checkBox).performClick();
		assertFalse(Settings.preferences.getBoolean("br.com.dradenia.realguitar1.immersivemode", true));
		((SeekBar) rows.getChildAt(3).findViewById(R.id.seekBar)).setProgress(40);
		assertEquals(40, Settings.preferences.getInt("br.com.dradenia.realguitar1.volume", -1));
		// Picker positions checked for the seven pads by default, the same chords the scene shows
		// as acorde_5 through acorde_79.
		int[] stored = {5, 20, 34, 40, 53, 69, 79};
		for (int chord = 1; chord <= 7; chord++) {
			// The chord rows are list rows 4 to 10, after three checkboxes and the volume bar; row
			// 11 is immersive mode.
			View row = rows.getChildAt(chord + 3);
			row.performClick();
			AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals(84, picker.getListView().getCount());
			assertEquals(stored[chord - 1], picker.getListView().getCheckedItemPosition());
			// Picking position n stores n, so pads 1 to 7 get chords 1 to 7, and the row summary
			// shows the name at that index of R.array.chords.
			shadowOf(picker.getListView()).performItemClick(chord);
			assertEquals(chord, Settings.preferences.getInt("br.com.dradenia.realguitar1.chord" + chord, -1));
			assertEquals(activity.getResources().getStringArray(R.array.chords)[chord],
					((TextView) row.findViewById(R.id.summaryView)).getText().toString());
		}

		dialog.get().findViewById(R.id.buttonClose).performClick();
		assertTrue(dialog.get().isFinishing());
		// Finishing and destroying the preferences screen is what sends the restart intent checked
		// next.
		dialog.pause().stop().destroy();
		// The immersive mode changed, so the app starts again from its launcher screen.
		assertEquals(RealGuitarActivity.class.getName(),
				shadowOf(dialog.get()).getNextStartedActivity().getComponent().getClassName());
		// Resuming the paused chords screen and idling lets it read the preferences again. Its
		// pads then show acorde_1 to acorde_7, and the old acorde_79 is gone.
		controller.resume();
		Host.idle(100);
		assertTrue(activity.d.toString().contains("acorde_1.png"));
		assertTrue(activity.d.toString().contains("acorde_7.png"));
		assertFalse(activity.d.toString().contains("acorde_79.png"));
	}
}
