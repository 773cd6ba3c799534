/*
 * OK handler of the rename dialog. It trims the typed name and returns quietly if the name is
 * empty or equals the current name ignoring case. If another recording already has the name, it
 * warns and returns. Otherwise it renames the file in recordDir, and after the attempt, successful
 * or not, reloads the list from disk and rebuilds edit mode.
 */
package br.com.dradenia.realguitar1;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;

final class RenameConfirmListener implements DialogInterface.OnClickListener {
	final RenameClickListener clickListener;
	final EditText input;

	RenameConfirmListener(RenameClickListener renameclicklistener,
			EditText edittext) {
		clickListener = renameclicklistener;
		input = edittext;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		 String name = this.input.getText().toString().trim();
		  if (name.equals("")) {
			  return;
		  }
		  // This check runs before the loop because the loop also matches this row. Renaming
		  // "take" to "TAKE" is therefore a quiet no-op, not a name-in-use warning.
		  if (name.compareToIgnoreCase(clickListener.adapter.activity.recordNames[clickListener.position]) == 0) {
		        return;
		      }
	
		  boolean nameInUse = false;
		  String[] existingNames = clickListener.adapter.activity.recordNames;
		      int j = existingNames.length;
		      // The scan ignores case, so "Solo" counts as taken when "solo" exists.
		      for (int k = 0; k < j; k++) {
		        if (name.compareToIgnoreCase(existingNames[k]) == 0) {
		          nameInUse = true;
		          break;
		        }
		      }
		      if (nameInUse) {
		        // 1 is Toast.LENGTH_LONG; the other toasts here use 0, LENGTH_SHORT.
		        Toast.makeText(clickListener.adapter.activity, R.string.record_name_alredy_in_use, 1).show();
		        return;
		      }
		      
		      RecordingManager manager = clickListener.adapter.activity.recordingManager;
		      String oldName = clickListener.adapter.activity.recordNames[clickListener.position];
		      try {
		        // The toast appears when renameTo returns false or throws.
		        if (!new File(manager.recordDir + File.separator + oldName).renameTo(new File(manager.recordDir + File.separator + name))) {
		          Toast.makeText(manager.activity, R.string.record_name_not_possible, 0).show();
		        }
		      } catch (Exception exception) {
		        Toast.makeText(manager.activity, R.string.record_name_not_possible, 0).show();
		      }
		    	
		    	  // Runs after success or failure, so the rebuilt list shows what is actually in
		    	  // the folder.
		    	  clickListener.adapter.activity.recordNames = clickListener.adapter.activity.recordingManager.listRecordings();
		  	      RecordActivity.enterEditMode(clickListener.adapter.activity);
		}
	
}
