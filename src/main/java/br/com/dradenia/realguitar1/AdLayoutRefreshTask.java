/*
 * Posted by AdCallbackListener after an ad loads, this task asks the activity's main layout to
 * measure and lay out again.
 */
package br.com.dradenia.realguitar1;

final class AdLayoutRefreshTask implements Runnable {
	final AdCallbackListener listener;

	AdLayoutRefreshTask(AdCallbackListener adcallbacklistener) {
		listener = adcallbacklistener;
	}

	@Override
	public final void run() {
		listener.activity.mainLayout.requestLayout();
	}
}
