package br.com.dradenia.realguitar1;

import br.com.dradenia.realguitar1.MenuItemCallback;

/**
 * Ids 0, 1 and 2 map to play, pause and stop on the controller; other ids do nothing
 */
final class OptionMenuListener implements MenuItemCallback {
	final ChordsActivity activity;

	OptionMenuListener(ChordsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemSelected(int itemId) {
		switch (itemId) {
		case 0:
			this.activity.controller.play();
			break;
		case 1:
			this.activity.controller.pause();
			break;
		case 2:
			this.activity.controller.stop();
			break;
		}
	}
}
