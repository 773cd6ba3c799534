/*
 * Click handler for the repeat checkbox row: each click passes the new checked state to
 * Settings.setRepeatEnabled, which stores and commits it.
 */
package br.com.dradenia.realguitar1;

import android.view.View;
import android.widget.CheckBox;

final class RepeatCheckListener implements View.OnClickListener {
	final PreferencesAdapter adapter;
	final CheckBox checkBox;

	RepeatCheckListener(PreferencesAdapter preferencesAdapter, CheckBox checkBox) {
		adapter = preferencesAdapter;
		this.checkBox = checkBox;
	}

	@Override
	public final void onClick(View view) {
		Settings.setRepeatEnabled(checkBox.isChecked());
	}
}
