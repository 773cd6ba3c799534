/*
 * Button handler that flips the activity's modified flag. When the flag becomes true it calls
 * RecordActivity.enterEditMode; when it becomes false it calls refreshList.
 */
package br.com.dradenia.realguitar1;

import android.view.View;

final class RecordToggleListener implements View.OnClickListener {
	final RecordActivity activity;

	RecordToggleListener(RecordActivity recordactivity) {
		activity = recordactivity;
	}

	@Override
	public final void onClick(View view) {
		activity.modified = !activity.modified;
		 if (activity.modified) {
		        RecordActivity.enterEditMode(activity);
		      } else {
		        activity.refreshList();
		      }
		
	}
}
