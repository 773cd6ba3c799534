/*
 * Stores the key picked in a dialog, both on the activity and in Settings, then rebuilds the
 * chords and closes the dialog.
 */
package br.com.dradenia.realguitar1;

import android.content.DialogInterface;

final class PreferenceSelectListener implements DialogInterface.OnClickListener {
	final ChordsActivity activity;

	PreferenceSelectListener(ChordsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int selectedKey) {
		// The clicked item's position is used directly as the key index.
		this.activity.keyIndex = selectedKey;
		// Keep the selected key in memory and persist it
		int keyIndex = Settings.keyIndex = this.activity.keyIndex;
		Settings.preferences.edit().putInt("br.com.dradenia.realguitar1.key", keyIndex).commit();
		this.activity.updateChords();
		dialogInterface.dismiss();
	}

}
