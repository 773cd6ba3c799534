/*
 * Switches the menu's mode row among modes 0, 1 and 2. For each mode, the row holds that mode's
 * indicator plus the buttons of the other two modes. The first switch takes off the set for
 * fromMode and the second attaches the set for toMode. Only the two buttons get scene.a when
 * attached and scene.b when removed; indicators only go through scene.c and scene.d. A mode
 * outside 0..2 skips its half.
 */
package br.com.dradenia.realguitar1;

final class SceneUpdateTask implements Runnable {
	final RealGuitarActivity activity;
	final int fromMode;
	final int toMode;

	SceneUpdateTask(RealGuitarActivity realguitaractivity, int i, int j) {
		activity = realguitaractivity;
		fromMode = i;
		toMode = j;
	}

	@Override
	public final void run() {
		// remove the entities of the previous mode
		switch (fromMode) {
		case 0:
			activity.scene.b((org.anddev.andengine.d.c.e) activity.menuScene.secondModeButton);
			activity.scene.b((org.anddev.andengine.d.c.e) activity.menuScene.thirdModeButton);
			activity.scene.d(activity.menuScene.firstModeIndicator);
			activity.scene.d(activity.menuScene.secondModeButton);
			activity.scene.d(activity.menuScene.thirdModeButton);
			break;
		case 1:
			activity.scene.b((org.anddev.andengine.d.c.e) activity.menuScene.firstModeButton);
			activity.scene.b((org.anddev.andengine.d.c.e) activity.menuScene.thirdModeButton);
			activity.scene.d(activity.menuScene.firstModeButton);
			activity.scene.d(activity.menuScene.secondModeIndicator);
			activity.scene.d(activity.menuScene.thirdModeButton);
			break;
		case 2:
			activity.scene.b((org.anddev.andengine.d.c.e) activity.menuScene.firstModeButton);
			activity.scene.b((org.anddev.andengine.d.c.e) activity.menuScene.secondModeButton);
			activity.scene.d(activity.menuScene.firstModeButton);
			activity.scene.d(activity.menuScene.secondModeButton);
			activity.scene.d(activity.menuScene.thirdModeIndicator);
			break;
		default:
			// Any other fromMode removes nothing.
			break;
		}
		// attach the entities of the new mode
		switch (toMode) {
		case 0:
			activity.scene.c(activity.menuScene.firstModeIndicator);
			activity.scene.c(activity.menuScene.secondModeButton);
			activity.scene.c(activity.menuScene.thirdModeButton);
			activity.scene.a((org.anddev.andengine.d.c.e) activity.menuScene.secondModeButton);
			activity.scene.a((org.anddev.andengine.d.c.e) activity.menuScene.thirdModeButton);
			break;
		case 1:
			activity.scene.c(activity.menuScene.firstModeButton);
			activity.scene.c(activity.menuScene.secondModeIndicator);
			activity.scene.c(activity.menuScene.thirdModeButton);
			activity.scene.a((org.anddev.andengine.d.c.e) activity.menuScene.firstModeButton);
			activity.scene.a((org.anddev.andengine.d.c.e) activity.menuScene.thirdModeButton);
			break;
		case 2:
			activity.scene.c(activity.menuScene.firstModeButton);
			activity.scene.c(activity.menuScene.secondModeButton);
			activity.scene.c(activity.menuScene.thirdModeIndicator);
			activity.scene.a((org.anddev.andengine.d.c.e) activity.menuScene.firstModeButton);
			activity.scene.a((org.anddev.andengine.d.c.e) activity.menuScene.secondModeButton);
			break;
		default:
			// Any other toMode attaches nothing, so the row stays empty after the removal above.
			break;
		}
	}
}
