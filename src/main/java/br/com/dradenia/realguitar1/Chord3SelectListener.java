/*
 * Handles a pick in the third chord dialog: it closes the dialog, saves the position to
 * Settings.chord3Index and commits it under the chord3 key.
 */
package br.com.dradenia.realguitar1;

import android.content.DialogInterface;

final class Chord3SelectListener implements DialogInterface.OnClickListener {
	final Chord3PickerOpener opener;

	Chord3SelectListener(Chord3PickerOpener chord3PickerOpener) {
		opener = chord3PickerOpener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		Settings.chord3Index = which;
		Settings.preferences.edit().putInt("br.com.dradenia.realguitar1.chord3", which).commit();
		// The summary is read back from the saved index, so the row shows what was just stored.
		opener.valueView.setText(opener.adapter.activity.chordNames[Settings.chord3Index]);
	}
}
