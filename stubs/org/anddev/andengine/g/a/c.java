/*
 * Stand-in for the game engine library, which no registry serves; it does the engine's plain work
 * and draws nothing. This class is the base activity of an engine screen: it builds the engine,
 * runs the subclass's loading steps once, and drives the engine's update loop while resumed.
 */
package org.anddev.andengine.g.a;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/**
 * Engine screen. onCreate calls f() and shows the engine's view; after the first onResume it
 * calls g(), h(), sets the scene and calls i(). While resumed, the update loop ticks about every
 * 1/60 s on the main looper.
 */
public abstract class c extends Activity {
	private static final long TICK_MILLIS = 16;

	/** The engine, made by f(). */
	public org.anddev.andengine.c.a_2 d;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private boolean loadPosted;
	private long lastTickMillis;
	private final Runnable tick = new Runnable() {
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			float seconds = (now - lastTickMillis) / 1000f;
			lastTickMillis = now;
			// Ticks run here on the main looper; the engine runs its update loop on a separate
			// update thread.
			handler.postDelayed(this, TICK_MILLIS);
			d.update(seconds);
		}
	};

	/** Builds the engine. */
	public abstract org.anddev.andengine.c.a_2 f();

	/** Loads textures and sounds. */
	public abstract void g();

	/** Builds the first scene. */
	public abstract org.anddev.andengine.d.c.b h();

	/** Runs after the first scene is set. */
	public abstract void i();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		d = f();
		onSetContentView(new EngineView(this, d));
	}

	/** Puts the engine's view on screen; screens with their own layout add it there instead. */
	protected void onSetContentView(View engineView) {
		setContentView(engineView);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The engine's own activity loads only once the window first gains focus; this one loads
		// from the first onResume.
		if (!loadPosted) {
			loadPosted = true;
			// Posted, so that it runs after the subclass's own onResume has finished.
			handler.post(new Runnable() {
				@Override
				public void run() {
					g();
					d.a(h());
					i();
				}
			});
		}
		lastTickMillis = SystemClock.uptimeMillis();
		handler.removeCallbacks(tick);
		handler.postDelayed(tick, TICK_MILLIS);
	}

	@Override
	protected void onPause() {
		super.onPause();
		handler.removeCallbacks(tick);
	}

	/** Runs the runnable on the engine's update loop, at its next tick. */
	public void a(Runnable runnable) {
		d.post(runnable);
	}

	/** The engine's view: draws nothing, and turns each MotionEvent into engine touch events. */
	static final class EngineView extends View {
		private final org.anddev.andengine.c.a_2 engine;

		EngineView(Context context, org.anddev.andengine.c.a_2 engine) {
			super(context);
			this.engine = engine;
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			float scale = getWidth() > 0 ? engine.getCamera().a() / getWidth() : 1f;
			float scaleY = getHeight() > 0 ? engine.getCamera().b() / getHeight() : 1f;
			int index = event.getActionIndex();
			switch (event.getActionMasked()) {
				case MotionEvent.ACTION_DOWN:
				case MotionEvent.ACTION_POINTER_DOWN:
					send(MotionEvent.ACTION_DOWN, event, index, scale, scaleY);
					break;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_POINTER_UP:
				// A cancel arrives as an up here; the engine's touch events keep cancel as its own
				// action.
				case MotionEvent.ACTION_CANCEL:
					send(MotionEvent.ACTION_UP, event, index, scale, scaleY);
					break;
				case MotionEvent.ACTION_MOVE:
					for (int i = 0; i < event.getPointerCount(); i++) {
						send(MotionEvent.ACTION_MOVE, event, i, scale, scaleY);
					}
					break;
				default:
					break;
			}
			return true;
		}

		private void send(int action, MotionEvent event, int index, float scale, float scaleY) {
			engine.onTouch(new org.anddev.andengine.f.a.a_2(action, event.getX(index) * scale,
					event.getY(index) * scaleY, event.getPointerId(index)));
		}
	}
}
