/*
 * Stand-in for the game engine library, which no registry serves; it does the engine's plain work
 * and draws nothing. This class is a touch event for one pointer, in camera units.
 */
package org.anddev.andengine.f.a;

import android.view.MotionEvent;

/** Touch event: a down, move or up of one pointer. */
public class a_2 {
	private final int action;
	private final float x;
	private final float y;
	private final int pointerId;

	/** The action is MotionEvent.ACTION_DOWN, ACTION_MOVE or ACTION_UP. */
	public a_2(int action, float x, float y, int pointerId) {
		this.action = action;
		this.x = x;
		this.y = y;
		this.pointerId = pointerId;
	}

	/** X in camera units. */
	public float a() {
		return x;
	}

	/** Y in camera units. */
	public float b() {
		return y;
	}

	/** Pointer id. */
	public int c() {
		return pointerId;
	}

	/** Whether the pointer went down. */
	public boolean e() {
		return action == MotionEvent.ACTION_DOWN;
	}

	/** Whether the pointer went up. */
	public boolean f() {
		return action == MotionEvent.ACTION_UP;
	}

	/** Whether the pointer moved. */
	public boolean g() {
		return action == MotionEvent.ACTION_MOVE;
	}
}
