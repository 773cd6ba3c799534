/*
 * Opens a single-choice dialog that lists activity.chordNames with the stored Settings.chord2Index
 * preselected.
 */
package br.com.dradenia.realguitar1;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

final class Chord2PickerOpener implements View.OnClickListener {
	final PreferencesAdapter adapter;
	final TextView valueView;

	Chord2PickerOpener(PreferencesAdapter preferencesAdapter, TextView textView) {
		adapter = preferencesAdapter;
		valueView = textView;
	}

	@Override
	public final void onClick(View view) {
		AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity);
		builder.setTitle(R.string.preferences_chords);
		// The select listener gets this opener so that, after a pick, it can reach valueView and
		// the adapter's chord names.
		builder.setSingleChoiceItems(adapter.activity.chordNames, Settings.chord2Index, new Chord2SelectListener(this));
		builder.create().show();
	}
}
