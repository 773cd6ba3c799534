/*
 * Drives the Solo screen through its engine view: note cells, the fret-position arrows, the
 * let-ring buttons, the back button and key, and a stop and restart. A SoundPool shadow counts
 * stopped streams. played reaches the shadow's list of played sounds by reflection through the
 * sound manager, so each note's rate and volume can be checked; RecordingTest reuses it. setUp
 * resets the stop count and seeds volume 40 and vibrate on before starting the screen.
 */
package br.com.dradenia.realguitar1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.KeyEvent;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.util.ReflectionHelpers;

/** The Solo screen's play, fret position, let-ring, back and return jobs, through its engine view. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SoloScreenTest.CountingSoundPool.class)
public class SoloScreenTest {

	/** Counts stops of played streams (the stand-in's play gives stream 1, never 0). */
	@Implements(SoundPool.class)
	public static class CountingSoundPool extends ShadowSoundPool {
		/**
		 * Static, so it holds across tests; setUp puts it back to 0.
		 */
		static int stops;

		@Implementation
		protected void stop(int streamId) {
			// Only counts; the stop is otherwise ignored.
			if (streamId != 0) {
				stops++;
			}
		}
	}

	private ActivityController<SoloActivity> controller;
	private SoloActivity solo;

	@Before
	public void setUp() {
		CountingSoundPool.stops = 0;
		Flags.instrument = 0;
		RuntimeEnvironment.getApplication().getSharedPreferences("br.com.dradenia.realguitar1", Context.MODE_PRIVATE)
				.edit().putInt("br.com.dradenia.realguitar1.volume", 40).putBoolean("br.com.dradenia.realguitar1.vibrate", true).commit();
		Host.registerBilling();
		controller = Host.start(SoloActivity.class);
		solo = controller.get();
	}

	static List<ShadowSoundPool.Playback> played(SoloActivity solo) {
		// Reads the sound manager's private engine field and takes its SoundPool.
		SoundPool pool = ((org.anddev.andengine.a.b.c) ReflectionHelpers.getField(solo.soundManager, "engine")).c;
		// playedSounds is ShadowSoundPool's private list of plays, read by reflection.
		return ReflectionHelpers.getField(shadowOf(pool), "playedSounds");
	}

	private static float rate(int semitones) {
		// For example, rate(-2) is about 0.891, rate(7) about 1.498 and rate(-1) about 0.944.
		return (float) Math.pow(2, semitones / 12.0);
	}

	@Test
	public void touchingACellPlaysLightsFadesVibratesAndSlidingPlaysTheNext() {
		// string 2, fret 3: two semitones under the sample's 5th fret; volume 40 of 80 gives 0.6
		org.anddev.andengine.d.e.b cell = solo.scene.getSprite(12);
		Host.tap(solo, cell);
		assertEquals(1, played(solo).size());
		assertEquals(rate(-2), played(solo).get(0).rate, 0.001f);
		assertEquals(0.6f, played(solo).get(0).leftVolume, 0.001f);
		assertTrue(cell.m > 0);
		// With vibrate seeded on, a note gives a 25 ms pulse.
		assertEquals(25, shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.os.Vibrator.class)).getMilliseconds());
		Host.idle(1000);
		assertEquals(0f, cell.m, 0f);

		org.anddev.andengine.d.e.b next = solo.scene.getSprite(13);
		// Pressing on cell 12 plays it, and sliding onto cell 13 plays that one too, which makes
		// three plays with the earlier tap.
		Host.down(solo, cell.n + 5, cell.o + 5);
		Host.move(solo, next.n + 5, next.o + 5);
		Host.up(solo, next.n + 5, next.o + 5);
		assertEquals(3, played(solo).size());
		// The third play is cell 13, one semitone above cell 12.
		assertEquals(rate(-1), played(solo).get(2).rate, 0.001f);
	}

	@Test
	public void arrowsMoveThePositionWithMarkersAndNutAndLetRingToggles() {
		for (int i = 0; i < 9; i++) {
			Host.tap(solo, solo.scene.slideRight);
		}
		// Nine taps on the right arrow take the position from 0 to 9.
		assertEquals(9, solo.fretIndex);
		String scene = solo.d.toString();
		// frets 9 to 17: single dots at 9, 15 and 17, the double dot at 12
		assertEquals(3, scene.split("dot_violao_1").length - 1);
		assertEquals(1, scene.split("dot_violao_2").length - 1);
		assertTrue(scene.contains("fundo_solo_violao_2") && !scene.contains("fundo_solo_violao_1"));
		// At position 9 the right arrow is gone, so it is the last position.
		assertFalse(scene.contains("seta_direita"));
		Host.tap(solo, solo.scene.getSprite(12));
		// Moving nine frets up turns cell 12's shift of -2 into 7.
		assertEquals(rate(7), played(solo).get(0).rate, 0.001f);

		for (int i = 0; i < 9; i++) {
			Host.tap(solo, solo.scene.slideLeft);
		}
		scene = solo.d.toString();
		assertEquals(0, solo.fretIndex);
		assertTrue(scene.contains("fundo_solo_violao_1") && !scene.contains("fundo_solo_violao_2"));
		// At position 0 the left arrow is hidden.
		assertFalse(scene.contains("seta_esquerda"));
		assertEquals(3, scene.split("dot_violao_1").length - 1);

		// barButton turns let-ring off and clears loopEnabled; barButton2 turns it back on.
		Host.tap(solo, solo.scene.barButton);
		scene = solo.d.toString();
		assertTrue(scene.contains("let_ring_off") && !scene.contains("let_ring_on"));
		assertFalse(solo.soundManager.loopEnabled);
		Host.tap(solo, solo.scene.barButton2);
		assertTrue(solo.d.toString().contains("let_ring_on"));
		assertTrue(solo.soundManager.loopEnabled);
	}

	@Test
	public void letRingOffStopsThePreviousNotesLetRingOnLetsThemRing() throws InterruptedException {
		Host.tap(solo, solo.scene.getSprite(3));
		Thread.sleep(150);
		Host.tap(solo, solo.scene.getSprite(12));
		// With let-ring on, a new note does not stop the one still sounding.
		assertEquals(0, CountingSoundPool.stops);

		Host.tap(solo, solo.scene.barButton);
		Thread.sleep(150);
		Host.tap(solo, solo.scene.getSprite(21));
		// the two sounding strings are stopped before the third plays
		assertEquals(2, CountingSoundPool.stops);
		assertEquals(3, played(solo).size());
	}

	@Test
	public void backButtonAndBackKeyCloseTheScreen() {
		Host.tap(solo, solo.scene.backButton);
		assertTrue(solo.isFinishing());
		// An array, so the anonymous callback can change the count.
		int[] destroyed = {0};
		solo.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
			public void onActivityCreated(Activity a, Bundle b) {}
			public void onActivityStarted(Activity a) {}
			public void onActivityResumed(Activity a) {}
			public void onActivityPaused(Activity a) {}
			public void onActivityStopped(Activity a) {}
			public void onActivitySaveInstanceState(Activity a, Bundle b) {}
			public void onActivityDestroyed(Activity a) {
				destroyed[0]++;
			}
		});
		controller.pause().stop().destroy();
		// destroy fires onActivityDestroyed exactly once.
		assertEquals(1, destroyed[0]);

		SoloActivity other = Host.start(SoloActivity.class).get();
		// The hardware back key closes the screen just as the back sprite does.
		other.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(other.isFinishing());
	}

	@Test
	public void returningAfterStopReloadsTheSoundsAndKeepsTheScreen() throws InterruptedException {
		// Kept so the reload can be shown to build a new engine.
		Object before = ReflectionHelpers.getField(solo.soundManager, "engine");
		controller.pause().stop();
		// Stopping unloads the sounds.
		assertFalse(solo.assetsLoaded);
		controller.restart().resume();
		// The reload thread sets assetsLoaded last; then both threads end and their posts run.
		Host.finish(() -> solo.assetsLoaded, ResetRunnable.class, RefreshRunnable.class);
		assertTrue(solo.assetsLoaded);
		assertFalse(solo.isFinishing());
		assertNotSame(before, ReflectionHelpers.getField(solo.soundManager, "engine"));
		Host.tap(solo, solo.scene.getSprite(12));
		// The new pool's play list starts empty, so the tap shows up as its only play.
		assertEquals(1, played(solo).size());
	}
}
