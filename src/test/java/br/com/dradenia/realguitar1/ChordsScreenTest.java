/*
 * Tests that start the chords screen with chosen integer preferences, play it by touch through
 * Host, and check sounds, pictures, vibration, recordings and reloads. start() writes the
 * preferences before Host.start, so the screen reads them while loading. frets() turns the
 * SoundPool playback rates into fret numbers and clears them, so each call reports only what
 * played since the previous call. pictures() reads the scene's text dump, and cell() and pad() map
 * 1-based string and pad numbers onto the scene's sprites. The last test pins down the chord
 * shapes the pads play, including the shorter power chord and diminished rows.
 */
package br.com.dradenia.realguitar1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.media.SoundPool;
import android.os.Vibrator;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.anddev.andengine.d.c_2;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The chords screen's jobs, driven through its sprites, and the chord rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class ChordsScreenTest {

	private ActivityController<ChordsActivity> controller;
	private ChordsActivity activity;

	@Before
	public void setUp() {
		Host.registerBilling();
		Flags.instrument = 0;
	}

	/**
	 * prefs come as name/value pairs: ("volume", "40") writes the int 40 under the
	 * package-prefixed key volume.
	 */
	private void start(String... prefs) {
		android.content.SharedPreferences.Editor editor = RuntimeEnvironment.getApplication()
				.getSharedPreferences(RuntimeEnvironment.getApplication().getPackageName(), Context.MODE_PRIVATE).edit();
		for (int i = 0; i < prefs.length; i += 2) {
			editor.putInt("br.com.dradenia.realguitar1." + prefs[i], Integer.parseInt(prefs[i + 1]));
		}
		// commit writes synchronously, so the values are stored before the screen is created and
		// reads them.
		editor.commit();
		controller = Host.start(ChordsActivity.class);
		activity = controller.get();
	}

	private SoundPool pool() {
		// The SoundPool is reached by reflection through soundPlayer's private engine field; its
		// shadow records every play.
		org.anddev.andengine.a.b.c sounds = ReflectionHelpers.getField(activity.soundPlayer, "engine");
		return sounds.c;
	}

	/** Frets played since the last call (semitones from the sample + 5, the fret of fretIndex 0). */
	private List<Integer> frets() {
		List<ShadowSoundPool.Playback> plays = ReflectionHelpers.getField(shadowOf(pool()), "playedSounds");
		List<Integer> frets = new ArrayList<>();
		for (ShadowSoundPool.Playback play : plays) {
			// A rate r means 12·log2(r) semitones from the sample, and adding 5 turns that into a
			// fret. For example, rate 1 gives fret 5, and rate 2^(-2/12), about 0.891, gives -2 +
			// 5 = 3.
			frets.add(Math.round((float) (12 * Math.log(play.rate) / Math.log(2))) + 5);
		}
		// Clearing the shadow's list is what makes the next call report only new playbacks.
		shadowOf(pool()).clearPlayed();
		return frets;
	}

	/** The pictures the scene shows, bottom first, "hidden" marked, string cells left out. */
	private List<String> pictures() {
		List<String> names = new ArrayList<>();
		for (String line : activity.d.toString().split("\n")) {
			if (!line.startsWith("brilho.png")) {
				// Lines containing "hidden" keep that marker, so the list also records visibility,
				// as in "bt_stop.png hidden".
				names.add(line.split(" ")[0] + (line.contains("hidden") ? " hidden" : ""));
			}
		}
		return names;
	}

	private org.anddev.andengine.d.e.b cell(int string, int pad) {
		// Cells are numbered string by string, seven pads per string. For string 2, pad 3 the
		// index is (2 - 1) * 7 + 3 - 1 = 9.
		return activity.gameScene.getCellSprite((string - 1) * 7 + pad - 1);
	}

	private org.anddev.andengine.d.e.b pad(int pad) {
		FretboardChordView pads = activity.chordState;
		return new org.anddev.andengine.d.e.b[] {pads.fingerEntity1, pads.fingerEntity2, pads.fingerEntity3,
				pads.fingerEntity4, pads.fingerEntity5, pads.fingerEntity6, pads.fingerEntity7}[pad - 1];
	}

	@Test
	public void screenShowsHeaderKeyLetRingPadsAndStrings() {
		start();
		assertEquals(Arrays.asList("cabecalho.png", "logo.png", "bt_config.png", "bt_voltar.png", "bt_stop.png hidden",
				"bt_record_ativo.png", "bt_record_inativo.png", "bt_play.png", "fundo_acordes_violao.jpg", "bt_tom.png",
				"let_ring_on.png", "tom_7.png", "acorde_5.png", "acorde_20.png", "acorde_34.png", "acorde_40.png",
				"acorde_53.png", "acorde_69.png", "acorde_79.png"), pictures());
		// Splitting with limit -1 keeps a trailing empty piece, so pieces minus one counts every
		// brilho.png. The 42 equals 6 strings times 7 pads.
		assertEquals(42, activity.d.toString().split("brilho.png", -1).length - 1);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
	}

	@Test
	public void padStrumsItsChordAtTheSetVolumeGrowsAndVibrates() {
		start("volume", "40");
		Settings.setVibrateEnabled(true);
		Host.tap(activity, pad(1));
		assertTrue(pad(1).d() > 1f);
		List<ShadowSoundPool.Playback> plays = ReflectionHelpers.getField(shadowOf(pool()), "playedSounds");
		assertEquals(0.6f, plays.get(0).leftVolume, 0.001f);
		// Cmaj7, A shape three frets up: (0, 0, 2, 1, 2, 0) + 3
		assertEquals(Arrays.asList(3, 3, 5, 4, 5, 3), frets());
		// Vibration was switched on just before the tap; the shadow records a 25 ms vibration.
		assertEquals(25, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
		Host.idle(500);
		assertEquals(1f, pad(1).d(), 0f);
	}

	@Test
	public void stringCellPlaysThatStringOfItsPadAndFades() {
		start();
		// Am7 (pad 6), string 5: (0, 0, 2, 0, 1, 0)
		Host.tap(activity, cell(5, 6));
		assertEquals(Collections.singletonList(1), frets());
		assertTrue(cell(5, 6).m > 0f);
		Host.idle(1000);
		assertEquals(0f, cell(5, 6).m, 0f);
		// Sliding from string 1 onto string 2 under pad 1 (Cmaj7) plays both.
		org.anddev.andengine.d.e.b first = cell(1, 1);
		org.anddev.andengine.d.e.b second = cell(2, 1);
		// The timers list is read by reflection, and its size before the slide is the baseline for
		// counting the new fades.
		List<?> fades = ReflectionHelpers.getField(activity.d, "timers");
		int running = fades.size();
		Host.down(activity, first.n + 5, first.o + 5);
		Host.move(activity, second.n + 5, second.o + 5);
		// one fade for each cell touched
		assertEquals(running + 2, fades.size());
		Host.up(activity, second.n + 5, second.o + 5);
		// Strings 1 and 2 of Cmaj7 are both open in the A shape, so both play fret 0 + 3 = 3.
		assertEquals(Arrays.asList(3, 3), frets());
	}

	@Test
	public void keyPickerSavesKeyAndMovesPadsAndLabel() {
		start();
		Host.tap(activity, activity.gameScene.keyButton);
		AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(13, picker.getListView().getCount());
		// The default key is 7, matching tom_7.png; picking 9 saves key 9.
		assertEquals(7, picker.getListView().getCheckedItemPosition());
		shadowOf(picker.getListView()).performItemClick(9);
		Host.idle(100);
		assertFalse(picker.isShowing());
		assertEquals(9, Settings.preferences.getInt("br.com.dradenia.realguitar1.key", -1));
		assertEquals(Arrays.asList("tom_9.png", "acorde_19.png", "acorde_34.png", "acorde_48.png", "acorde_54.png",
				"acorde_67.png", "acorde_83.png", "acorde_9.png"), pictures().subList(11, 19));
		Host.tap(activity, pad(1));
		// Key 9 is two above the default 7, so pad 1 moves from (3, 3, 5, 4, 5, 3) to (5, 5, 7, 6,
		// 7, 5).
		assertEquals(Arrays.asList(5, 5, 7, 6, 7, 5), frets());
	}

	@Test
	public void letRingSwapsTheButtonAndTheSound() {
		start();
		Host.tap(activity, activity.gameScene.letRingOnButton);
		assertFalse(activity.soundPlayer.loopEnabled);
		assertEquals(-1, activity.entityScene.b((c_2) activity.gameScene.letRingOnButton));
		assertTrue(activity.entityScene.b((c_2) activity.gameScene.letRingOffButton) >= 0);
		Host.tap(activity, activity.gameScene.letRingOffButton);
		assertTrue(activity.soundPlayer.loopEnabled);
		assertEquals(-1, activity.entityScene.b((c_2) activity.gameScene.letRingOffButton));
		assertTrue(activity.entityScene.b((c_2) activity.gameScene.letRingOnButton) >= 0);
	}

	@Test
	public void recordStopAndRecordingsList() {
		start();
		Host.tap(activity, activity.gameScene.playButton);
		assertEquals("No recording found", ShadowToast.getTextOfLatestToast());
		Host.tap(activity, activity.gameScene.recordButton);
		assertTrue(activity.controller.recording);
		assertTrue(activity.gameScene.stopButton.a());
		// A pad tap while recording gives the recording content, so stopping leaves exactly one
		// file in recordDir.
		Host.tap(activity, pad(2));
		Host.tap(activity, activity.gameScene.stopButton);
		assertFalse(activity.controller.recording);
		assertEquals("Recording saved", ShadowToast.getTextOfLatestToast());
		assertEquals(1, activity.controller.recordDir.list().length);
		Host.tap(activity, activity.gameScene.playButton);
		assertEquals(RecordActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void backButtonClosesTheScreen() {
		start();
		Host.tap(activity, activity.gameScene.backButton);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void returningAfterStopReloadsTheSoundsAndStaysOpen() throws InterruptedException {
		start();
		// Pausing and stopping clears assetsLoaded; restart and resume then reload the sounds on
		// background threads.
		controller.pause().stop();
		assertFalse(activity.assetsLoaded);
		controller.restart().resume();
		// The reload thread sets assetsLoaded last; then both threads end and their posts run.
		Host.finish(() -> activity.assetsLoaded, ChordsResetRunnable.class, ShowLoadingRunnable.class);
		assertTrue(activity.assetsLoaded);
		assertFalse(activity.isFinishing());
		Host.tap(activity, pad(1));
		// Six playbacks, one per string of Cmaj7, show that the sounds came back after the reload.
		assertEquals(6, frets().size());
	}

	@Test
	public void shapeTableOffsetsAndPlayedStrings() {
		// C5, D#m7, E, G#m7, A, Bm7, C#dim: both shapes at their first and last offsets
		start("chord1", "3", "chord2", "27", "chord3", "28", "chord4", "62", "chord5", "63", "chord6", "83", "chord7", "9");
		// Each row lists frets string by string. C5 has three entries and C#dim five, so the size
		// check after each pad matters as much as the values.
		int[][] expected = {{3, 5, 5}, {6, 6, 8, 6, 7, 6}, {0, 2, 2, 1, 0, 0}, {4, 6, 4, 4, 7, 4}, {0, 0, 2, 2, 2, 0},
				{2, 2, 4, 2, 3, 2}, {4, 5, 6, 5, 6}};
		for (int pad = 1; pad <= 7; pad++) {
			Host.tap(activity, pad(pad));
			List<Integer> played = frets();
			for (int i = 0; i < expected[pad - 1].length; i++) {
				assertEquals("pad " + pad, expected[pad - 1][i], (int) played.get(i));
			}
			assertEquals("pad " + pad, expected[pad - 1].length, played.size());
		}
		// A power chord's cells play strings 2 to 4 only.
		for (int string = 1; string <= 6; string++) {
			Host.tap(activity, cell(string, 1));
			// For the power chord on pad 1, only the cells on strings 2, 3 and 4 give one
			// playback; the other cells give none.
			assertEquals("string " + string, string >= 2 && string <= 4 ? 1 : 0, frets().size());
		}
	}
}
