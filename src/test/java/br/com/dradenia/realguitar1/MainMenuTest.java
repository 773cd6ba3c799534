/*
 * Tests that open the main screen's config menu through Host and check each row by its title.
 * openMenu starts RealGuitarActivity only on first use and keeps it in the field, so one test can
 * open the menu again on the same screen. titles reads each row's label, and choose clicks the row
 * whose title matches, then idles so that row's action can run. When the rkadl preference is
 * committed before the screen starts, the menu holds four rows and leaves out More apps.
 */
package br.com.dradenia.realguitar1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.appbrain.e_2;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The main screen's config button menu and what each item does. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
	private RealGuitarActivity activity;

	/** Starts the screen if not yet started and opens the menu through its config button; its rows. */
	private ViewGroup openMenu() {
		if (activity == null) {
			activity = Host.start(RealGuitarActivity.class).get();
		}
		Host.tap(activity, activity.menuScene.configButton);
		Dialog menu = ShadowDialog.getLatestDialog();
		assertTrue(menu.isShowing());
		return (ViewGroup) ((ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0);
	}

	private static List<String> titles(ViewGroup rows) {
		List<String> titles = new ArrayList<>();
		for (int i = 0; i < rows.getChildCount(); i++) {
			// Each row is a ViewGroup whose child 1 is the TextView holding its title.
			titles.add(((TextView) ((ViewGroup) rows.getChildAt(i)).getChildAt(1)).getText().toString());
		}
		return titles;
	}

	private void choose(String title) {
		ViewGroup rows = openMenu();
		// An unknown title gives index -1; getChildAt(-1) returns null, so the click throws a
		// NullPointerException.
		rows.getChildAt(titles(rows).indexOf(title)).performClick();
		Host.idle(100);
	}

	@Test
	public void withAdsRemovedMenuLeavesOutMoreAppsAndRemoveAds() {
		Context app = RuntimeEnvironment.getApplication();
		// Committed before openMenu starts the screen, so the menu is built from this value.
		app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit()
				.putBoolean("br.com.dradenia.realguitar1.rkadl", true).commit();
		ViewGroup rows = openMenu();
		assertEquals(List.of("About", "Rate", "Facebook", "Exit"), titles(rows));
		// In the four-row menu, Exit is row 3.
		rows.getChildAt(3).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aboutShowsTheVersionAndShares() {
		choose("About");
		AlertDialog about = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(about.isShowing());
		String message = ((TextView) about.findViewById(android.R.id.message)).getText().toString();
		assertTrue(message, message.startsWith("Version: 1.0\n"));

		// The negative button shares the app: it starts a chooser wrapping a plain-text
		// ACTION_SEND.
		about.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Host.idle(100);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		String text = send.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text, text.contains(" Guitar "));
		assertTrue(text, text.endsWith(" https://play.google.com/store/apps/details?id=br.com.dradenia.realguitar1"));
	}

	@Test
	public void rateAndFacebookOpenTheirPages() {
		choose("Rate");
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=br.com.dradenia.realguitar1", store.getDataString());

		choose("Facebook");
		Intent page = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertTrue(page.getDataString().startsWith("https://www.facebook.com/"));
	}

	@Test
	public void moreAppsShowsTheOfferList() {
		// The counter is static and may already hold clicks from other tests, so the test compares
		// against the value read before the click.
		int lists = e_2.offerListCount;
		choose("More apps");
		assertEquals(lists + 1, e_2.offerListCount);
	}

	@Test
	public void exitCloses() {
		choose("Exit");
		assertTrue(activity.isFinishing());
	}
}
