/*
 * Click handler for the vibrate checkbox row: each click passes the new checked state to
 * Settings.setVibrateEnabled, which stores and commits it.
 */
package br.com.dradenia.realguitar1;

import android.view.View;
import android.widget.CheckBox;

final class VibrateCheckListener implements View.OnClickListener {
	final PreferencesAdapter adapter;
	final CheckBox checkBox;

	VibrateCheckListener(PreferencesAdapter preferencesAdapter, CheckBox checkBox) {
		adapter = preferencesAdapter;
		this.checkBox = checkBox;
	}

	@Override
	public final void onClick(View view) {
		Settings.setVibrateEnabled(checkBox.isChecked());
	}
}
