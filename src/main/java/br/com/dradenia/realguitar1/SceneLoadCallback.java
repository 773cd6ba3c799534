/*
 * Runs once loading is done. It builds the main scene from the menu scene's header, body and three
 * top buttons, selects instrument 0 and passes the scene to activity.d.a. It then clears the
 * splash scene, texture and region, and posts SceneReadyRunnable to the UI thread to remove the
 * loading bar.
 */
package br.com.dradenia.realguitar1;

import org.anddev.andengine.c.b.b.a;
import org.anddev.andengine.c.b.b.b;

final class SceneLoadCallback implements a {
	final RealGuitarActivity activity;

	SceneLoadCallback(RealGuitarActivity realguitaractivity) {
		activity = realguitaractivity;
	}

	@Override
	public final void a(b handler) {
		activity.d.b(handler);
		activity.loadMenuResources();
		// build the main scene with the layers and buttons shared by all modes
		activity.scene = new org.anddev.andengine.d.c.b();
		activity.scene.h();
		// 0xffffffff is -1 as an int.
		Flags.instrument = 0xffffffff;
		activity.scene.c(activity.menuScene.header);
		activity.scene.c(activity.menuScene.headerRight);
		activity.scene.c(activity.menuScene.body);
		activity.scene.c(activity.menuScene.configButton);
		activity.scene.c(activity.menuScene.soloButton);
		activity.scene.c(activity.menuScene.chordsButton);
		// Only the three buttons get scene.a; the header and body are only attached with scene.c.
		activity.scene.a((org.anddev.andengine.d.c.e) activity.menuScene.configButton);
		activity.scene.a((org.anddev.andengine.d.c.e) activity.menuScene.soloButton);
		activity.scene.a((org.anddev.andengine.d.c.e) activity.menuScene.chordsButton);
		// selectInstrument(0) runs before d.a(scene), so mode 0's entities are set up first.
		activity.selectInstrument(0);
		activity.d.a(activity.scene);
		// The splash clears come after the new scene has been passed on.
		RealGuitarActivity.clearSplashScene(activity);
		RealGuitarActivity.clearSplashTexture(activity);
		RealGuitarActivity.clearSplashRegion(activity);
		// The loading bar is an Android view, so removing it must happen on the UI thread.
		activity.runOnUiThread(new SceneReadyRunnable(this));
	}
}
