/*
 * Seek bar listener that writes each new progress value straight to Settings.setVolume, keeping
 * the PreferencesSoloAdapter it was built with in a field.
 */
package br.com.dradenia.realguitar1;

import android.widget.SeekBar;

final class SoloVolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
	final PreferencesSoloAdapter adapter;

	SoloVolumeSeekListener(PreferencesSoloAdapter preferencesAdapter) {
		adapter = preferencesAdapter;
	}

	@Override
	public final void onProgressChanged(SeekBar seekbar, int i, boolean flag) {
		// Every change is saved, whether or not the user made it. The start and stop tracking
		// callbacks do nothing.
		Settings.setVolume(i);
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekbar) {
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekbar) {
	}
}
