/*
 * Saves every seek bar progress change as the volume through Settings.setVolume, whether or not
 * the user made it. Starting and stopping tracking do nothing.
 */
package br.com.dradenia.realguitar1;

import android.widget.SeekBar;

final class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
	final PreferencesAdapter adapter;

	VolumeSeekListener(PreferencesAdapter preferencesAdapter) {
		adapter = preferencesAdapter;
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		Settings.setVolume(progress);
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
	}
}
