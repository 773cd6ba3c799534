/*
 * Handles a pick in the second chord dialog: it closes the dialog, saves the position to
 * Settings.chord2Index and commits it under the chord2 key.
 */
package br.com.dradenia.realguitar1;

import android.content.DialogInterface;

final class Chord2SelectListener implements DialogInterface.OnClickListener {
	final Chord2PickerOpener opener;

	Chord2SelectListener(Chord2PickerOpener chord2PickerOpener) {
		opener = chord2PickerOpener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		Settings.chord2Index = which;
		Settings.preferences.edit().putInt("br.com.dradenia.realguitar1.chord2", which).commit();
		// The summary is read back from the saved index, so the row shows what was just stored.
		opener.valueView.setText(opener.adapter.activity.chordNames[Settings.chord2Index]);
	}
}
