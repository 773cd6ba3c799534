/*
 * Shows the loading state by calling activity.postOnUi(true), and does no other work.
 */
package br.com.dradenia.realguitar1;

final class ShowLoadingRunnable implements Runnable {
	final ChordsActivity activity;
	
	ShowLoadingRunnable(ChordsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		this.activity.postOnUi(true);
	}
}
