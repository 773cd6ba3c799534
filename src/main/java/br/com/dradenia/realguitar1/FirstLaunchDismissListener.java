/*
 * Dialog button handler that saves the current time under "date_firstlaunch" through the given
 * editor, commits it synchronously and then dismisses the dialog.
 */
package br.com.dradenia.realguitar1;

import android.content.DialogInterface;
import android.content.SharedPreferences;

final class FirstLaunchDismissListener implements DialogInterface.OnClickListener {
	final SharedPreferences.Editor editor;

	FirstLaunchDismissListener(SharedPreferences.Editor editor2) {
		editor = editor2;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		editor.putLong("date_firstlaunch", System.currentTimeMillis());
		editor.commit();
		dialoginterface.dismiss();
	}
}
