/*
 * Checks the Solo screen's config popup, whose seven rows each start a different job. On a narrow
 * landscape screen it also checks the plus popup, whose rows change with the recording and playing
 * state. setUp starts the main activity before the Solo screen, so the last menu item can be shown
 * closing both. open taps a sprite and returns the popup's row container; select clicks one row
 * and then lets queued work run.
 */
package br.com.dradenia.realguitar1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.appbrain.e_2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Solo screen's config menu and, on a narrow screen, its plus toolbar. */
@RunWith(RobolectricTestRunner.class)
public class SoloMenuTest {

	private RealGuitarActivity main;
	private SoloActivity solo;

	@Before
	public void setUp() {
		Host.registerBilling();
		main = Host.start(RealGuitarActivity.class).get();
		Flags.instrument = 0;
		solo = Host.start(SoloActivity.class).get();
	}

	/** Taps the sprite and gives the rows of the popup it opened. */
	private ViewGroup open(org.anddev.andengine.d.e.b button) {
		Host.tap(solo, button);
		// The dialog's content view has a single child that holds the rows.
		return (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
	}

	private void select(org.anddev.andengine.d.e.b button, int row) {
		open(button).getChildAt(row).performClick();
		Host.idle(100);
	}

	@Test
	public void configMenuOpensEachItem() {
		// Recording is started first, to show that opening the config menu stops it.
		Host.tap(solo, solo.scene.recordButton);
		assertEquals(7, open(solo.scene.configButton).getChildCount());
		assertFalse(solo.soloPlayer.recording);

		select(solo.scene.configButton, 0);
		// Row 0 opens the preferences dialog.
		assertEquals(PreferencesSoloActivity.class.getName(), shadowOf(solo).getNextStartedActivity().getComponent().getClassName());
		select(solo.scene.configButton, 1);
		assertEquals("Guitar", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		select(solo.scene.configButton, 2);
		// Row 2 opens this app's store page.
		assertEquals("market://details?id=br.com.dradenia.realguitar1", shadowOf(solo).getNextStartedActivity().getDataString());
		select(solo.scene.configButton, 3);
		Intent page = shadowOf(solo).getNextStartedActivity();
		// Row 3 opens a web page with ACTION_VIEW.
		assertTrue(Intent.ACTION_VIEW.equals(page.getAction()) && page.getDataString().startsWith("https://www.facebook.com/"));
		int offers = e_2.offerListCount;
		select(solo.scene.configButton, 4);
		assertEquals(offers + 1, e_2.offerListCount);
		select(solo.scene.configButton, 5);
		// Row 5 starts a purchase, seen as an intent-sender request with request code 10001.
		assertEquals(10001, shadowOf(solo).getLastIntentSenderRequest().requestCode);
		int interstitials = e_2.interstitialCount;
		// Row 6 asks for an interstitial and closes both the Solo screen and the main screen.
		select(solo.scene.configButton, 6);
		assertEquals(interstitials + 1, e_2.interstitialCount);
		assertTrue(solo.isFinishing() && main.isFinishing());
	}

	@Test
	@Config(qualifiers = "w480dp-h320dp-land")
	public void plusOpensTheToolbarToRecordListAndStop() {
		// the header's record and stop buttons are not on a narrow screen and must not take the
		// plus button's touches while recording or playing
		assertTrue(solo.scene.narrow);
		// While idle, the plus popup has two rows, and row 1 starts recording.
		assertEquals(2, open(solo.scene.plusButton).getChildCount());
		select(solo.scene.plusButton, 1);
		assertTrue(solo.soloPlayer.recording);
		// A note is played so that the take has something to save.
		Host.tap(solo, solo.scene.getSprite(12));

		// While recording, only one row is left, and it stops the recording.
		assertEquals(1, open(solo.scene.plusButton).getChildCount());
		select(solo.scene.plusButton, 0);
		assertFalse(solo.soloPlayer.recording);
		assertEquals("Recording saved", ShadowToast.getTextOfLatestToast());

		// Repeat is turned on so that playback keeps going until it is stopped.
		Settings.setRepeatEnabled(true);
		// When idle, row 0 opens the recordings list.
		select(solo.scene.plusButton, 0);
		Intent list = shadowOf(solo).getNextStartedActivity();
		assertEquals(RecordActivity.class.getName(), list.getComponent().getClassName());
		Robolectric.buildActivity(RecordActivity.class, list).setup().get().listView.performItemClick(null, 0, 0);
		Host.idle(100);
		// While playing, the popup has two rows again, and row 0 stops playback.
		assertEquals(2, open(solo.scene.plusButton).getChildCount());
		assertTrue(solo.soloPlayer.playing && ShadowDialog.getLatestDialog().isShowing());
		select(solo.scene.plusButton, 0);
		assertFalse(solo.soloPlayer.playing);
	}
}
