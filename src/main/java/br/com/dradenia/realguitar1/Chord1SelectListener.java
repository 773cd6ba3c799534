/*
 * Handles a pick in the first chord dialog: it closes the dialog, saves the position to
 * Settings.chord1Index and commits it under the chord1 key.
 */
package br.com.dradenia.realguitar1;

import android.content.DialogInterface;

final class Chord1SelectListener implements DialogInterface.OnClickListener {
	final Chord1PickerOpener opener;

	Chord1SelectListener(Chord1PickerOpener chord1PickerOpener) {
		opener = chord1PickerOpener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		Settings.chord1Index = which;
		Settings.preferences.edit().putInt("br.com.dradenia.realguitar1.chord1", which).commit();
		// The summary is read back from the saved index, so the row shows what was just stored.
		opener.valueView.setText(opener.adapter.activity.chordNames[Settings.chord1Index]);
	}
}
