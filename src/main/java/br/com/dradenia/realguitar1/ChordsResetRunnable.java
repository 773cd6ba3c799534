package br.com.dradenia.realguitar1;

/**
 * Reloads the sounds first, then calls postOnUi(false), then resetScene, in that order
 */
final class ChordsResetRunnable implements Runnable {
	final ChordsActivity activity;

	ChordsResetRunnable(ChordsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		this.activity.soundPlayer.load();
		this.activity.postOnUi(false);
		this.activity.resetScene();
	}
}
