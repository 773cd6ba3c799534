/*
 * Posted to the UI thread once the main scene is ready, this task detaches the loading bar from
 * its RelativeLayout parent.
 */
package br.com.dradenia.realguitar1;

import android.widget.RelativeLayout;

final class SceneReadyRunnable implements Runnable {
	final SceneLoadCallback callback;

	SceneReadyRunnable(SceneLoadCallback sceneloadcallback) {
		callback = sceneloadcallback;
	}

	@Override
	public final void run() {
		((RelativeLayout) callback.activity.loadingBar.getParent()).removeView(callback.activity.loadingBar);
	}
}
