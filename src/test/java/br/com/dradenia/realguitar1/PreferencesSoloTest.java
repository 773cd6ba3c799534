/*
 * Drives the Solo preferences dialog under Robolectric. It checks that the dialog opens from the
 * Solo screen's config menu, shows the stored values, and writes each change straight into
 * SharedPreferences. It also checks that the dialog closes on its close button or on a touch
 * outside its panel. Before each test, setUp seeds the app's preference file and loads it into
 * Settings, so every row starts from known values. The row, checked and touch helpers build rows
 * through the list adapter and send raw touches to views.
 */
package br.com.dradenia.realguitar1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.SeekBar;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The Solo preferences dialog on the DialogActivity frame. */
@RunWith(RobolectricTestRunner.class)
public class PreferencesSoloTest {

	/**
	 * Every preference key is this prefix followed by the setting name, as in KEY + "volume".
	 */
	private static final String KEY = "br.com.dradenia.realguitar1.";
	private SharedPreferences prefs;

	@Before
	public void setUp() {
		prefs = RuntimeEnvironment.getApplication().getSharedPreferences("br.com.dradenia.realguitar1", Context.MODE_PRIVATE);
		// Seeds animado off, repeat on and volume 30, which the first test expects in rows 0, 1
		// and 3. commit writes synchronously, so the values are in place when Settings.load reads
		// them.
		prefs.edit().putBoolean(KEY + "animado", false).putBoolean(KEY + "repeat", true).putInt(KEY + "volume", 30).commit();
		Settings.load(prefs);
	}

	private View row(PreferencesSoloActivity dialog, int position) {
		// Passing null as convertView asks the adapter for a new view each time, so every call
		// shows the current state rather than a recycled row.
		return dialog.listView.getAdapter().getView(position, null, dialog.listView);
	}

	private static boolean checked(View row) {
		return ((CheckBox) row.findViewById(R.id.checkBox)).isChecked();
	}

	private static void touch(View view, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Sends only an ACTION_DOWN and no UP, so the dialog must decide on the down alone.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
	}

	@Test
	public void menuItemOpensTheDialogShowingAndSavingEachSetting() {
		Flags.instrument = 0;
		Host.registerBilling();
		SoloActivity solo = Host.start(SoloActivity.class).get();
		Host.tap(solo, solo.scene.configButton);
		// The config popup's content holds one child, the list of rows, and its first row is the
		// preferences item.
		ViewGroup menu = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
		((ViewGroup) menu.getChildAt(0)).getChildAt(0).performClick();
		Intent intent = shadowOf(solo).getNextStartedActivity();
		// Robolectric records started activities but does not launch them, so the captured intent
		// is replayed by hand.
		ActivityController<PreferencesSoloActivity> controller = Robolectric.buildActivity(PreferencesSoloActivity.class, intent).setup();
		PreferencesSoloActivity dialog = controller.get();

		assertEquals("Preferences", dialog.titleText.getText().toString());
		// The edit button has no parent, because this frame drops it from the dialog.
		assertNull(dialog.editButton.getParent());
		// Rows 0, 1, 2 and 4 are checkboxes, and row 3 is the volume seek bar, which has no
		// checkbox.
		assertEquals(5, dialog.listView.getAdapter().getCount());
		assertFalse(checked(row(dialog, 0)));
		assertTrue(checked(row(dialog, 1)));
		assertFalse(checked(row(dialog, 2)));
		assertEquals(30, ((SeekBar) row(dialog, 3).findViewById(R.id.seekBar)).getProgress());
		assertNull(row(dialog, 3).findViewById(R.id.checkBox));
		assertTrue(checked(row(dialog, 4)));

		// The click writes at once, with no save step, so the preference is read straight after
		// it.
		row(dialog, 0).findViewById(R.id.checkBox).performClick();
		assertTrue(prefs.getBoolean(KEY + "animado", false));
		((SeekBar) row(dialog, 3).findViewById(R.id.seekBar)).setProgress(55);
		assertEquals(55, prefs.getInt(KEY + "volume", 0));

		// a touch inside the white panel leaves it open, one on the see-through margin closes it
		touch(dialog.transparentLayout, 100, 100);
		assertFalse(dialog.isFinishing());
		dialog.closeButton.performClick();
		assertTrue(dialog.isFinishing());
		controller.pause().stop();
		// Closing starts nothing here, because no setting that needs a restart was changed.
		assertNull(shadowOf(dialog).getNextStartedActivity());

		// The same intent is reused for a fresh dialog, because the first one is already
		// finishing.
		PreferencesSoloActivity again = Robolectric.buildActivity(PreferencesSoloActivity.class, intent).setup().get();
		touch(again.transparentLayout, 2, 2);
		assertTrue(again.isFinishing());
	}

	@Test
	public void eachRowWritesItsOwnKeyAndImmersiveChangeRestartsTheApp() {
		// Built with no intent, so the dialog does not depend on being opened from the menu.
		ActivityController<PreferencesSoloActivity> controller = Robolectric.buildActivity(PreferencesSoloActivity.class).setup();
		PreferencesSoloActivity dialog = controller.get();
		// Keys are indexed by row position; row 3 is the seek bar, so it has null and the loop
		// skips it.
		String[] keys = {"animado", "repeat", "vibrate", null, "immersivemode"};
		for (int position : new int[] {0, 1, 2, 4}) {
			// Snapshots every key before the click, so a click that also touched another key would
			// show up in the comparison at 111.
			Map<String, Object> before = new HashMap<>(prefs.getAll());
			CheckBox box = (CheckBox) row(dialog, position).findViewById(R.id.checkBox);
			box.performClick();
			Map<String, Object> after = new HashMap<>(prefs.getAll());
			before.remove(KEY + keys[position]);
			// The row's own key must now hold the box's new state, for example animado going from
			// false to true.
			assertEquals(box.isChecked(), after.remove(KEY + keys[position]));
			assertEquals(before, after);
		}
		// Row 4 started checked, so the click unchecked it, and Settings.immersiveMode already
		// follows the box.
		assertFalse(Settings.immersiveMode);
		controller.pause().stop();
		// The restart comes only on stop, not on the click, and it targets the main activity with
		// FLAG_ACTIVITY_CLEAR_TOP.
		Intent restart = shadowOf(dialog).getNextStartedActivity();
		assertEquals(RealGuitarActivity.class.getName(), restart.getComponent().getClassName());
		assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}
}
