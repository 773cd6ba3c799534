/*
 * Yes-button handler that deletes the chosen recording file, then reloads the name list and
 * rebuilds edit mode so the row disappears.
 */
package br.com.dradenia.realguitar1;

import android.content.DialogInterface;
import android.widget.Toast;

import java.io.File;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {
	final DeleteClickListener clickListener;

	DeleteConfirmListener(DeleteClickListener deleteclicklistener) {
		clickListener = deleteclicklistener;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		
		RecordingManager manager = clickListener.adapter.activity.recordingManager;
		// Looks the name up by the stored position, so recordNames must still be the list the row
		// was built from.
		String fileName = clickListener.adapter.activity.recordNames[clickListener.position];
		try {
			// The toast appears only when an exception is thrown.
			new File(manager.recordDir + File.separator + fileName).delete();
		} catch (Exception exception) {
			Toast.makeText(manager.activity, R.string.record_no_record_found, 0).show();
		}
		 dialoginterface.dismiss();
		 // Reloading from disk here makes recordNames match the folder before edit mode is rebuilt
		 // from it.
		 clickListener.adapter.activity.recordNames = clickListener.adapter.activity.recordingManager.listRecordings();
		  RecordActivity.enterEditMode(clickListener.adapter.activity);
	}
}
