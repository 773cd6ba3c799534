/*
 * Checkbox click handler in the solo preferences list. It passes the box's new checked state to
 * Settings as the immersive-mode setting.
 */
package br.com.dradenia.realguitar1;

import android.view.View;
import android.widget.CheckBox;

final class FifthOptionClickListener implements View.OnClickListener {
	final PreferencesSoloAdapter adapter;
	final CheckBox checkBox;

	FifthOptionClickListener(PreferencesSoloAdapter preferencesAdapter, CheckBox checkbox) {
		adapter = preferencesAdapter;
		checkBox = checkbox;
	}

	@Override
	public final void onClick(View view) {
		Settings.setImmersiveMode(checkBox.isChecked());
	}
}
