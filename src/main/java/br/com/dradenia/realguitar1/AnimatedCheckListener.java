/*
 * Click handler for the animation checkbox row: each click passes the checkbox's new checked state
 * to Settings.setAnimated, which stores and commits it.
 */
package br.com.dradenia.realguitar1;

import android.view.View;
import android.widget.CheckBox;

final class AnimatedCheckListener implements View.OnClickListener {
	final PreferencesAdapter adapter;
	final CheckBox checkBox;

	AnimatedCheckListener(PreferencesAdapter preferencesAdapter, CheckBox checkBox) {
		adapter = preferencesAdapter;
		this.checkBox = checkBox;
	}

	@Override
	public final void onClick(View view) {
		Settings.setAnimated(checkBox.isChecked());
	}
}
