/*
 * Exercises recording on the Solo screen and the recordings list, using real files in the Guitar
 * folder of external storage. A take is a text file of lines "time;x;semitones", where the time is
 * in ms from the first note; a last line ending in ;0;0 closes the take. setUp starts the Solo
 * screen with billing registered. write seeds files; openList taps the play button and launches
 * the activity it started. rename and delete drive a row's buttons and the alert dialog each one
 * opens.
 */
package br.com.dradenia.realguitar1;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Recording on the Solo screen, and the recordings list: playback, rename and delete. */
@RunWith(RobolectricTestRunner.class)
public class RecordingTest {

	private SoloActivity solo;
	private File dir;

	@Before
	public void setUp() {
		Flags.instrument = 0;
		Host.registerBilling();
		solo = Host.start(SoloActivity.class).get();
		// The recordings folder, which the tests read and write directly to check what the app
		// saved.
		dir = new File(Environment.getExternalStorageDirectory(), "Guitar");
	}

	private void write(String name, String lines) throws IOException {
		// The folder may not exist yet when no recording has been made.
		dir.mkdirs();
		try (FileWriter writer = new FileWriter(new File(dir, name))) {
			writer.write(lines);
		}
	}

	/** Taps the recordings button and opens the list it starts. */
	private RecordActivity openList() {
		Host.tap(solo, solo.scene.playButton);
		Intent intent = shadowOf(solo).getNextStartedActivity();
		// Robolectric only records the started intent, so the list is built from it here.
		return Robolectric.buildActivity(RecordActivity.class, intent).setup().get();
	}

	@Test
	public void recordThenStopSavesTheNotesAndNothingWhenNothingWasPlayed() throws Exception {
		// With no file in the folder, the play button gives a toast and opens no list.
		Host.tap(solo, solo.scene.playButton);
		assertEquals("No recording found", ShadowToast.getTextOfLatestToast());

		Host.tap(solo, solo.scene.recordButton);
		assertTrue(solo.soloPlayer.recording);
		assertTrue(solo.d.toString().contains("bt_stop.png 79.65,2.75 44.50x44.50\n"));
		Host.tap(solo, solo.scene.getSprite(3));
		Thread.sleep(200);
		Host.tap(solo, solo.scene.getSprite(13));
		assertTrue(solo.scene.playButton.m < 1);
		Host.tap(solo, solo.scene.stopButton);
		assertFalse(solo.soloPlayer.recording);
		assertEquals(1f, solo.scene.playButton.m, 0f);

		String[] names = dir.list();
		assertEquals(1, names.length);
		assertTrue(names[0], names[0].matches("Recording \\d{4}-\\d\\d-\\d\\d \\d\\d-\\d\\d-\\d\\d"));
		String[] lines = new String(Files.readAllBytes(new File(dir, names[0]).toPath())).split("\n");
		// The first note is always at time 0; here its third field is -2, the semitone shift of
		// sprite 3.
		assertEquals("0;1;-2", lines[0]);
		assertTrue(lines[1], lines[1].matches("\\d+;2;-1") && Integer.parseInt(lines[1].split(";")[0]) >= 190);
		assertTrue(lines[2], lines[2].matches("\\d+;0;0"));

		// A take with no notes writes no file, so the folder still holds one.
		Host.tap(solo, solo.scene.recordButton);
		Host.tap(solo, solo.scene.stopButton);
		assertEquals(1, dir.list().length);
	}

	@Test
	public void tapPlaysInTimeInCollationOrderAndEnds() throws Exception {
		// Only "b" holds notes; the empty "a" and "C" are there to test the sort order.
		write("b", "0;1;-2\n300;2;3\n350;0;0");
		write("a", "");
		write("C", "");
		RecordActivity list = openList();
		// Names sort ignoring case, giving a, b, C; plain String order would put "C" first.
		assertArrayEquals(new String[] {"a", "b", "C"}, list.recordNames);
		assertEquals(3, list.listView.getCount());

		long start = System.currentTimeMillis();
		// Position 1 is "b". Tapping it closes the list and starts playback on the Solo screen.
		list.listView.performItemClick(null, 1, 1);
		assertTrue(list.isFinishing());
		Host.idle(100);
		while (SoloScreenTest.played(solo).size() < 2 && System.currentTimeMillis() - start < 3000) {
			Thread.sleep(5);
		}
		// The second note is due at 300 ms, so both sounds cannot arrive sooner.
		assertTrue(System.currentTimeMillis() - start >= 300);
		// The rate is 2^(semitones/12): -2 gives about 0.891, and 3 about 1.189.
		assertEquals(Math.pow(2, -2 / 12.0), SoloScreenTest.played(solo).get(0).rate, 0.001);
		assertEquals(Math.pow(2, 3 / 12.0), SoloScreenTest.played(solo).get(1).rate, 0.001);
		Thread.sleep(200);
		// The end line at 350 ms stops playback; by now more than 500 ms have passed.
		assertFalse(solo.soloPlayer.playing);
		Host.idle(100);
		// The end line plays no sound, so the count stays at two.
		assertEquals(2, SoloScreenTest.played(solo).size());
		assertTrue(solo.scene.recordButton.a());
	}

	@Test
	public void repeatLoopsThePlaybackUntilStop() throws Exception {
		// With repeat on, playback starts over after the end line instead of stopping.
		Settings.setRepeatEnabled(true);
		// One note at 0 and the end at 100 ms, so a note should sound about every 100 ms.
		write("loop", "0;6;0\n100;0;0");
		openList().listView.performItemClick(null, 0, 0);
		Host.idle(100);
		long start = System.currentTimeMillis();
		while (SoloScreenTest.played(solo).size() < 3 && System.currentTimeMillis() - start < 3000) {
			Thread.sleep(5);
		}
		// Three plays show that the take has looped at least twice.
		assertTrue(SoloScreenTest.played(solo).size() >= 3);
		assertTrue(solo.soloPlayer.playing);
		Host.tap(solo, solo.scene.stopButton);
		assertFalse(solo.soloPlayer.playing);
		Thread.sleep(250);
		// Two counts taken 250 ms apart must match, which shows no note was played after stop.
		int count = SoloScreenTest.played(solo).size();
		Thread.sleep(250);
		assertEquals(count, SoloScreenTest.played(solo).size());
	}

	private void rename(RecordActivity list, int row, String name) {
		list.listView.getAdapter().getView(row, null, list.listView).findViewById(R.id.buttonRename).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText(name);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Host.idle(10);
	}

	private void delete(RecordActivity list, int row, int answer) {
		list.listView.getAdapter().getView(row, null, list.listView).findViewById(R.id.buttonDelete).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(answer).performClick();
		Host.idle(10);
	}

	@Test
	public void editModeRenamesWithChecksAndDeletesUntilTheListCloses() throws Exception {
		write("Take 1", "");
		write("Take 2", "");
		RecordActivity list = openList();
		list.editButton.performClick();
		// The edit button switches to edit mode and shows "OK".
		assertEquals("OK", list.editButton.getText().toString());

		rename(list, 0, "  ");
		// A name that differs only in case from its own gives no toast, and the file keeps its
		// name.
		rename(list, 0, "take 1");
		assertNull(ShadowToast.getTextOfLatestToast());
		// A clash with another take is found ignoring case.
		rename(list, 0, "TAKE 2");
		assertEquals("This name is already in use", ShadowToast.getTextOfLatestToast());
		assertArrayEquals(new String[] {"Take 1", "Take 2"}, list.recordNames);
		// Spaces around the name are trimmed, and the file is renamed on disk.
		rename(list, 0, " Solo ");
		assertArrayEquals(new String[] {"Solo", "Take 2"}, list.recordNames);
		assertTrue(new File(dir, "Solo").exists());

		// Answering no keeps the file.
		delete(list, 0, DialogInterface.BUTTON_NEGATIVE);
		assertEquals(2, dir.list().length);
		delete(list, 0, DialogInterface.BUTTON_POSITIVE);
		assertArrayEquals(new String[] {"Take 2"}, dir.list());
		assertFalse(list.isFinishing());
		delete(list, 0, DialogInterface.BUTTON_POSITIVE);
		assertEquals(0, dir.list().length);
		// Deleting the last take closes the list.
		assertTrue(list.isFinishing());
	}
}
