/*
 * Handles a pick in the fifth chord dialog: it closes the dialog, saves the position to
 * Settings.chord5Index and commits it under the chord5 key.
 */
package br.com.dradenia.realguitar1;

import android.content.DialogInterface;

final class Chord5SelectListener implements DialogInterface.OnClickListener {
	final Chord5PickerOpener opener;

	Chord5SelectListener(Chord5PickerOpener chord5PickerOpener) {
		opener = chord5PickerOpener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		Settings.chord5Index = which;
		Settings.preferences.edit().putInt("br.com.dradenia.realguitar1.chord5", which).commit();
		// The summary is read back from the saved index, so the row shows what was just stored.
		opener.valueView.setText(opener.adapter.activity.chordNames[Settings.chord5Index]);
	}
}
