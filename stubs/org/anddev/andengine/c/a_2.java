/*
 * Stand-in for the game engine library, which no registry serves; it does the engine's plain work
 * and draws nothing. This class is the engine: it holds the current scene, the timers, the
 * runnables queued for the update loop and the texture manager.
 */
package org.anddev.andengine.c;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.c.b.b.b;

/** The engine. Its update loop is driven by the activity (g.a.c) while it is resumed. */
public class a_2 {
	/** Texture manager. */
	public final org.anddev.andengine.opengl.c.e g = new org.anddev.andengine.opengl.c.e();

	private final org.anddev.andengine.c.c.a_2 options;
	private final List<b> timers = new ArrayList<>();
	private final List<Runnable> queued = new ArrayList<>();
	private org.anddev.andengine.d.c.b scene;
	private org.anddev.andengine.e.a.a.a.b touchController;

	public a_2(org.anddev.andengine.c.c.a_2 options) {
		this.options = options;
	}

	/** Registers a timer; registering one twice has no effect. */
	public synchronized void a(b timer) {
		if (!timers.contains(timer)) {
			timers.add(timer);
		}
	}

	/** Unregisters a timer; safe inside its own callback. */
	public synchronized void b(b timer) {
		timers.remove(timer);
	}

	/** Sets the scene that is shown and gets the touches. */
	public synchronized void a(org.anddev.andengine.d.c.b scene) {
		this.scene = scene;
	}

	/** Sets the multi-touch controller; touches of every pointer are passed on in any case. */
	public void a(org.anddev.andengine.e.a.a.a.b controller) throws org.anddev.andengine.e.a.a.b.a {
		touchController = controller;
	}

	/** The current scene, or null. */
	public synchronized org.anddev.andengine.d.c.b getScene() {
		return scene;
	}

	/** The camera from the options. */
	public org.anddev.andengine.c.a.a_2 getCamera() {
		return options.getCamera();
	}

	/** Queues a runnable for the next tick of the update loop. */
	public synchronized void post(Runnable runnable) {
		queued.add(runnable);
	}

	/** One tick: runs the queued runnables in order, then advances the registered timers. */
	public void update(float secondsElapsed) {
		// The engine's own tick also updates the scene and camera; this one runs only the queued
		// runnables and timers.
		List<Runnable> runnables;
		synchronized (this) {
			runnables = new ArrayList<>(queued);
			queued.clear();
		}
		for (Runnable runnable : runnables) {
			runnable.run();
		}
		List<b> due;
		synchronized (this) {
			due = new ArrayList<>(timers);
		}
		for (b timer : due) {
			if (isRegistered(timer)) {
				timer.update(secondsElapsed);
			}
		}
	}

	private synchronized boolean isRegistered(b timer) {
		return timers.contains(timer);
	}

	/** Hands a touch to the current scene; false when there is none. */
	public boolean onTouch(org.anddev.andengine.f.a.a_2 event) {
		org.anddev.andengine.d.c.b current = getScene();
		return current != null && current.onTouch(event);
	}

	/** The current scene's children, one per line. */
	@Override
	public String toString() {
		org.anddev.andengine.d.c.b current = getScene();
		return current == null ? "" : current.toString();
	}
}
