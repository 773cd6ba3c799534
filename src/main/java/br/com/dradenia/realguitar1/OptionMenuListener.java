package br.com.dradenia.realguitar1;

import br.com.dradenia.realguitar1.menu.MenuSelectListener;

/**
 * Ids 0, 1 and 2 open the recordings, stop and start recording on the controller; other ids do
 * nothing
 */
final class OptionMenuListener implements MenuSelectListener {
	final ChordsActivity activity;

	OptionMenuListener(ChordsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSelect(int itemId) {
		switch (itemId) {
		case 0:
			this.activity.controller.openRecordings();
			break;
		case 1:
			this.activity.controller.stopRecording();
			break;
		case 2:
			this.activity.controller.startRecording();
			break;
		}
	}
}
