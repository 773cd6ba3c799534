/*
 * Asks the chords activity's layout to lay itself out again, on whichever thread runs this.
 */
package br.com.dradenia.realguitar1;

final class AdLayoutRunnable implements Runnable {
	final AdLoadedListener listener;

	AdLayoutRunnable(AdLoadedListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		this.listener.activity.layout.requestLayout();
	}
}
