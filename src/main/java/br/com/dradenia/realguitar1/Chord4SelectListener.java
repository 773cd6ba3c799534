/*
 * Handles a pick in the fourth chord dialog: it closes the dialog, saves the position to
 * Settings.chord4Index and commits it under the chord4 key.
 */
package br.com.dradenia.realguitar1;

import android.content.DialogInterface;

final class Chord4SelectListener implements DialogInterface.OnClickListener {
	final Chord4PickerOpener opener;

	Chord4SelectListener(Chord4PickerOpener chord4PickerOpener) {
		opener = chord4PickerOpener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		Settings.chord4Index = which;
		Settings.preferences.edit().putInt("br.com.dradenia.realguitar1.chord4", which).commit();
		// The summary is read back from the saved index, so the row shows what was just stored.
		opener.valueView.setText(opener.adapter.activity.chordNames[Settings.chord4Index]);
	}
}
