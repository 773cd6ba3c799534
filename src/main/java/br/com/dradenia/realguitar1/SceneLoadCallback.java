package br.com.dradenia.realguitar1;

import org.anddev.andengine.c.b.b.a;
import org.anddev.andengine.c.b.b.b;

/**
 * Runs once loading is done. It builds the main scene, hands it to the engine, then removes the
 * loading bar.
 */
final class SceneLoadCallback implements a {
	final RealGuitarActivity activity;

	SceneLoadCallback(RealGuitarActivity realguitaractivity) {
		activity = realguitaractivity;
	}

	@Override
	public final void a(b handler) {
		activity.engine.b(handler);
		activity.loadMenuResources();
		// build the main scene with the layers and buttons shared by all modes
		activity.scene = new org.anddev.andengine.d.c.b();
		activity.scene.h();
		Flags.counter = 0xffffffff;
		activity.scene.c(activity.menuScene.backLayer);
		activity.scene.c(activity.menuScene.middleLayer);
		activity.scene.c(activity.menuScene.frontLayer);
		// Each of the three buttons goes through both c and a. SceneUpdateTask uses the same
		// pairing for mode buttons and undoes it with b and d.
		activity.scene.c(activity.menuScene.leadingButton);
		activity.scene.c(activity.menuScene.centralButton);
		activity.scene.c(activity.menuScene.trailingButton);
		activity.scene.a((org.anddev.andengine.d.c.e) activity.menuScene.leadingButton);
		activity.scene.a((org.anddev.andengine.d.c.e) activity.menuScene.centralButton);
		activity.scene.a((org.anddev.andengine.d.c.e) activity.menuScene.trailingButton);
		// selectMenu(0) runs before engine.a(scene), so mode 0's entities are set up first.
		activity.selectMenu(0);
		activity.engine.a(activity.scene);
		RealGuitarActivity.access$1300(activity);
		RealGuitarActivity.access$1400(activity);
		RealGuitarActivity.access$1500(activity);
		// Views may only be changed on the UI thread, which is why the loading bar is removed
		// through runOnUiThread.
		activity.runOnUiThread(new SceneReadyRunnable(this));
	}
}
