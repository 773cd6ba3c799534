/*
 * Handles a pick in the seventh chord dialog: it closes the dialog, saves the position to
 * Settings.chord7Index and commits it under the chord7 key.
 */
package br.com.dradenia.realguitar1;

import android.content.DialogInterface;

final class Chord7SelectListener implements DialogInterface.OnClickListener {
	final Chord7PickerOpener opener;

	Chord7SelectListener(Chord7PickerOpener chord7PickerOpener) {
		opener = chord7PickerOpener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		Settings.chord7Index = which;
		Settings.preferences.edit().putInt("br.com.dradenia.realguitar1.chord7", which).commit();
		// The summary is read back from the saved index, so the row shows what was just stored.
		opener.valueView.setText(opener.adapter.activity.chordNames[Settings.chord7Index]);
	}
}
