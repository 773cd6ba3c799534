/*
 * Handles a pick in the sixth chord dialog: it closes the dialog, saves the position to
 * Settings.chord6Index and commits it under the chord6 key.
 */
package br.com.dradenia.realguitar1;

import android.content.DialogInterface;

final class Chord6SelectListener implements DialogInterface.OnClickListener {
	final Chord6PickerOpener opener;

	Chord6SelectListener(Chord6PickerOpener chord6PickerOpener) {
		opener = chord6PickerOpener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		Settings.chord6Index = which;
		Settings.preferences.edit().putInt("br.com.dradenia.realguitar1.chord6", which).commit();
		// The summary is read back from the saved index, so the row shows what was just stored.
		opener.valueView.setText(opener.adapter.activity.chordNames[Settings.chord6Index]);
	}
}
