/*
 * Tap handler in play mode. It reads the tapped recording file whole into a string, switches the
 * scene to its recording state and hands the text to PlaybackStarter. The list activity is
 * finished afterwards even if the read fails, in which case a toast is shown first.
 */
package br.com.dradenia.realguitar1;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;

final class RecordItemClickListener implements AdapterView.OnItemClickListener {
	final RecordActivity activity;

	RecordItemClickListener(RecordActivity recordactivity) {
		activity = recordactivity;
	}
	 @Override
	 public void onItemClick(AdapterView  parent, View view, int position, long id) {
		 RecordingManager manager = activity.recordingManager;
		 // The position indexes recordNames, so that array must still match the rows shown.
		 String fileName = activity.recordNames[position];
		 try {
			 File file = new File(manager.recordDir + File.separator + fileName);
			 FileInputStream fileInputStream = new FileInputStream(file);
			 StringBuffer stringBuffer = new StringBuffer("");
			 // Reads one byte at a time and turns each byte into one char. This fits the ASCII
			 // digits, signs, semicolons and newlines that recordEvent writes.
			 for (int i; (i = fileInputStream.read()) != -1; stringBuffer.append((char) i));

			 // The stream is closed only on this path. If a read throws, control goes straight to
			 // the catch.
			 fileInputStream.close();
			 String recordData = stringBuffer.toString();

			 // Swaps the idle overlay for the recording overlay where it is in the scene, as
			 // startRecording does. It then hands the whole file text to PlaybackStarter.
			 manager.playing = true;
			 if (manager.scene.b((org.anddev.andengine.d.c_2) manager.idleScene) >= 0) {
				 manager.idleScene.a(false);
				 manager.scene.b((org.anddev.andengine.d.c.e) manager.idleScene);
				 manager.recordingScene.a(true);
				 manager.scene.a((org.anddev.andengine.d.c.e) manager.recordingScene);
			 }
			 manager.activity.a(new PlaybackStarter(manager, recordData));
		 } catch (Exception exception) {
			 Toast.makeText(manager.activity, R.string.record_no_record_found, 0).show();
		 }
	       // Runs whether or not the file was read.
	       activity.finish();
	     }
}
