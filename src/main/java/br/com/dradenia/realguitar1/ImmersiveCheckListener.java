/*
 * Click handler for the immersive-mode checkbox row: each click passes the new checked state to
 * Settings.setImmersiveMode, which stores and commits it.
 */
package br.com.dradenia.realguitar1;

import android.view.View;
import android.widget.CheckBox;

final class ImmersiveCheckListener implements View.OnClickListener {
	final PreferencesAdapter adapter;
	final CheckBox checkBox;

	ImmersiveCheckListener(PreferencesAdapter preferencesAdapter, CheckBox checkBox) {
		adapter = preferencesAdapter;
		this.checkBox = checkBox;
	}

	@Override
	public final void onClick(View view) {
		Settings.setImmersiveMode(checkBox.isChecked());
	}
}
