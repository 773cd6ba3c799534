/*
 * Records events as timed text lines and saves them as files in a folder on external storage named
 * after the app. It also lists and opens those files and swaps the idle and recording overlays in
 * the scene. startRecording clears the buffer and sets recording, recordEvent then appends one
 * line per event, and stopRecording saves the buffer if it is not empty and puts the idle overlay
 * back. The parse methods read the fields of one saved line and clear playing on bad input. The
 * constructor stores itself in the static instance, so the last manager built is the one reachable
 * there.
 */
package br.com.dradenia.realguitar1;

import android.content.Intent;
import android.os.Environment;
import android.widget.Toast;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.Collator;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import org.anddev.andengine.d.c.b;

public final class RecordingManager {

	org.anddev.andengine.g.a.c activity;
	b scene;
	org.anddev.andengine.d.e.b idleScene;
	org.anddev.andengine.d.e.b recordingScene;
	private org.anddev.andengine.d.e.b delayedScene;
	/**
	 * Set by RecordItemClickListener when playback starts. Cleared by stopRecording or by any
	 * parse failure.
	 */
	boolean playing;
	boolean recording;
	SoundManager eventHandler;
	/**
	 * 0 means no event yet in this take; recordEvent then takes the next event's time as time
	 * zero.
	 */
	private long startTimeMillis;
	long timestampOffset;
	/**
	 * Event lines separated by newlines. An empty string means nothing was recorded, and
	 * stopRecording checks for that before saving.
	 */
	private String recordedData;
	File recordDir;
	static RecordingManager instance;

	public RecordingManager(org.anddev.andengine.g.a.c activity,b scene, org.anddev.andengine.d.e.b idleScene,
			org.anddev.andengine.d.e.b recordingScene,
			org.anddev.andengine.d.e.b delayedScene, SoundManager SoundManager) {
		this.recordedData = "";
		this.activity = activity;
		this.scene = scene;
		this.idleScene = idleScene;
		this.recordingScene = recordingScene;
		this.delayedScene = delayedScene;
		eventHandler = SoundManager;
		recording = false;
		playing = false;
		// The path is the external storage root, "/", the app name and "/". The folder is only
		// created in stopRecording, just before a save.
		recordDir = new File((new StringBuilder())
				.append(Environment.getExternalStorageDirectory())
				.append("/")
				.append(this.activity.getResources().getString(
						R.string.app_name)).append("/").toString());
		instance = this;
	}

	/**
	 * Returns the names sorted with the locale's Collator. If the folder is missing, list returns
	 * null, sort throws, the catch lists again and null is returned.
	 */
	public String[] listRecordings() {
		String names[] = recordDir.list();
		try {
			Arrays.sort(names, Collator.getInstance());
		} catch (Exception exception) {
			names = recordDir.list();
		}
		return names;
	}

	public final void openRecordings() {
		try {
			// Opens RecordActivity only when there is at least one file. An empty folder shows the
			// toast, and a null list also ends in the toast through the catch.
			if (listRecordings().length > 0) {
				Intent intent = new Intent(activity,
						RecordActivity.class);
				activity.startActivity(intent);
			} else {
				Toast.makeText(activity, R.string.record_no_record_found, 0).show();
			}
		} catch (Exception exception) {
			Toast.makeText(activity, R.string.record_no_record_found, 0).show();
		}
	}

	public final void startRecording() {
		// A second start during a take is ignored, so the buffer is not wiped partway through.
		if (recording) {
			return;
		}
		recordedData = "";
		recording = true;
		// Zero marks the next recordEvent as the first one, which sets time zero.
		startTimeMillis = 0L;
		scheduleShow(delayedScene);
		// The header buttons are in the scene only on a wide screen; on a narrow one the toolbar
		// stands for them, and a registered stop button would take the plus button's touches.
		if (!playing && scene.b((org.anddev.andengine.d.c_2) idleScene) >= 0) {
			idleScene.a(false);
			scene.b((org.anddev.andengine.d.c.e) idleScene);
			recordingScene.a(true);
			scene.a((org.anddev.andengine.d.c.e) recordingScene);
		}
	}

	public final void stopRecording() {
		if (!(recording || playing))
			return;
		// A playback stop skips the save, and so does a take with no events.
		if (recording && !recordedData.equals("")) {
			// save the recorded events to a file named after the current date and time
			recordEvent(0, 0);
			recordDir.mkdirs();
			// If the folder cannot be written, nothing is saved and no toast is shown.
			if (recordDir.canWrite())
				try {
					// The name is the localized record label, a space, and the local date and time
					// as yyyy-MM-dd HH-mm-ss, with hyphens in place of colons.
					String fileName = (new StringBuilder())
							.append(activity.getResources().getString(
									R.string.record_record))
					.append(" ")
							.append((new SimpleDateFormat("yyyy-MM-dd HH-mm-ss",Locale.getDefault()))
							.format(Calendar.getInstance().getTime()))
							.toString();
					File file = new File(recordDir, fileName);
					FileWriter fileWriter = new FileWriter(file);
					BufferedWriter bufferedWriter = new BufferedWriter(
							fileWriter);
					bufferedWriter.write(recordedData);
					bufferedWriter.close();
					Toast.makeText(activity, R.string.record_record_saved, 0).show();
				} catch (IOException e1) {
					Toast.makeText(activity, R.string.record_record_error, 0).show();
				}
		}
		// Runs for recording and playback alike and reverses the overlay swap they made. Re-adding
		// idleScene is guarded by idleScene.a().
		recordingScene.a(false);
		scene.b((org.anddev.andengine.d.c.e) recordingScene);
		if (!idleScene.a()) {
			idleScene.a(true);
			scene.a((org.anddev.andengine.d.c.e) idleScene);
		}
		// Both flags are cleared last, so the next startRecording is accepted.
		playing = false;
		recording = false;
	}

	/**
	 * Example: a first event (3,0), then (2,5) 250 ms later, gives the buffer "0;3;0\n250;2;5".
	 * Only later events get a newline in front.
	 */
	public final void recordEvent(int string, int semitones) {
		if (!recording)
			return;
		long t = now();
		if (startTimeMillis == 0L)
			startTimeMillis = t;
		else
			recordedData = (new StringBuilder()).append(recordedData)
					.append("\n").toString();
		long l = t - startTimeMillis;
		// one line per event: elapsed millis;first value;second value
		recordedData = (new StringBuilder()).append(recordedData).append(l)
				.append(";").append(string).append(";").append(semitones)
				.toString();
	}

	/**
	 * Returns the first field of a line, such as 250 from "250;2;5". Integer.parseInt limits it to
	 * int, about 24.8 days in ms. On any failure this clears playing and returns 0.
	 */
	long parseTimestamp(String s) {
        long l = 0L;
        try
        {
          l = Integer.parseInt(s.split(";")[0]);
          return l;
        }
        catch (Exception exception)
        {
          playing = false;
        }
        return l;
        
	}
	
	  /**
	   * Returns the second field, such as 2 from "250;2;5". A missing or non-numeric field clears
	   * playing and returns 0.
	   */
	  int parseFirstValue(String s) {
          int i = 0;
          try
          {
            i = Integer.parseInt(s.split(";")[1]);
            return i;
          }
          catch (Exception exception)
          {
            playing = false;
          }
          return i;
	}
	  
	  /**
	   * Returns the third field, such as 5 from "250;2;5". For "250;2" the index error is caught,
	   * playing is cleared and 0 is returned.
	   */
	  int parseSecondValue(String s) {
          int i = 0;
          try
          {
            i = Integer.parseInt(s.split(";")[2]);
            return i;
          }
          catch (Exception exception)
          {
            playing = false;
          }
          return i;
	  }

	/**
	 * Exceptions are caught and dropped, so startRecording goes on even if this step fails. It is
	 * synchronized on the manager, as now is.
	 */
	private synchronized void scheduleShow(
			org.anddev.andengine.d.e.b scene) {
		try {
			activity.d.a(new org.anddev.andengine.c.b.b.b(0.05F,
					new BlinkAnimation(this, scene)));
		} catch (Exception exception) {
		}
	}

	synchronized long now() {
		return Calendar.getInstance().getTimeInMillis();
	}
}
