package br.com.dradenia.realguitar1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import org.anddev.andengine.d.c.b;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Issue 3: the engine rules the screens rest on, through the screens' own use of them. */
@RunWith(RobolectricTestRunner.class)
public class EngineRulesTest {

	@Test
	public void loadTimerFiresOnceAndStops() {
		RealGuitarActivity activity = Host.start(RealGuitarActivity.class).get();
		b scene = activity.d.getScene();
		NeckLayout menu = activity.menuScene;
		Host.idle(1000);
		assertSame(scene, activity.d.getScene());
		assertSame(menu, activity.menuScene);
	}

	@Test
	public void fadeTimerReArmsUntilFadedThenStops() {
		SoloActivity activity = Host.start(SoloActivity.class).get();
		org.anddev.andengine.d.e.b cell = activity.scene.getSprite(0);
		Host.down(activity, cell.n + cell.A / 2, cell.o + cell.B / 2);
		assertEquals(1f, cell.m, 0f);
		Host.idle(200);
		assertTrue("faded " + cell.m, cell.m > 0 && cell.m < 0.85f);
		Host.idle(1000);
		assertEquals(0f, cell.m, 0f);
		cell.m = 0.5f;
		Host.idle(200);
		assertEquals(0.5f, cell.m, 0f);
	}

	@Test
	public void touchGoesToTopmostAreaOnly() {
		SoloActivity activity = Host.start(SoloActivity.class).get();
		org.anddev.andengine.d.e.b lower = activity.scene.getSprite(0);
		org.anddev.andengine.d.e.b upper = activity.scene.getSprite(1);
		float x = upper.n;
		float y = upper.o + upper.B / 2;
		assertTrue(lower.contains(x, y) && upper.contains(x, y));
		Host.down(activity, x, y);
		assertEquals(1f, upper.m, 0f);
		assertEquals(0f, lower.m, 0f);
	}

	@Test
	public void touchIsScaledToCameraOnBothAxesAndMissesOutsideAreas() {
		RealGuitarActivity activity = Host.start(RealGuitarActivity.class).get();
		// A view shorter than the camera, as when system bars take part of the screen.
		View view = Host.engineView(activity);
		view.setLayoutParams(new RelativeLayout.LayoutParams(640, 300));
		Host.idle(100);
		assertEquals(300, view.getHeight());

		Host.tap(activity, activity.menuScene.thirdModeButton);
		assertEquals(2, Flags.counter);

		// Between the Solo and Chords buttons: no area is there.
		String before = activity.d.getScene().toString();
		NeckLayout menu = activity.menuScene;
		Host.down(activity, 480, (menu.upperRightButton.o + menu.upperRightButton.B + menu.lowerRightButton.o) / 2);
		Host.idle(100);
		assertEquals(before, activity.d.getScene().toString());
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void pictureTooLargeForItsAtlasPlaceIsRefused() {
		Context context = RuntimeEnvironment.getApplication();
		org.anddev.andengine.opengl.c.a.a.b.a("gfx/");
		// The header atlas of the main screen: 512 x 128, the 79 x 100 config button at x 411.
		org.anddev.andengine.opengl.c.a.a.a_2 atlas = new org.anddev.andengine.opengl.c.a.a.a_2(512, 128, org.anddev.andengine.opengl.c.f.b);
		assertEquals("bt_config.png", org.anddev.andengine.opengl.c.a.a.b.a(atlas, context, "bt_config.png", 411, 0).toString());
		assertThrows(IllegalArgumentException.class, () -> org.anddev.andengine.opengl.c.a.a.b.a(atlas, context, "bt_config.png", 434, 0));
		assertThrows(IllegalArgumentException.class, () -> org.anddev.andengine.opengl.c.a.a.b.a(atlas, context, "bt_config.png", 411, 29));
	}
}
