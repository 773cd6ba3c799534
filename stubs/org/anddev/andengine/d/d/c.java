/*
 * Stand-in for the game engine library, which no registry serves; it does the engine's plain work
 * and draws nothing. This class is a rectangle shape: position, size, alpha, scale, visibility.
 */
package org.anddev.andengine.d.d;

import java.util.Locale;

/** Rectangle shape. */
public class c implements org.anddev.andengine.d.c_2 {
	/** Alpha, 0 to 1. */
	public float m = 1;
	/** Left, in camera units. */
	public float n;
	/** Top, in camera units. */
	public float o;
	/** Width, in camera units. */
	public float A;
	/** Height, in camera units. */
	public float B;
	/** Flags the app sets; nothing reads them here. */
	public boolean F;
	public boolean w;
	public boolean x;

	private boolean visible = true;
	private float scale = 1;

	public c(float x, float y, float width, float height) {
		n = x;
		o = y;
		A = width;
		B = height;
	}

	/** Whether the shape is visible. */
	public boolean a() {
		return visible;
	}

	/** Shows or hides the shape. */
	public void a(boolean visible) {
		this.visible = visible;
	}

	/** Sets the scale. */
	public void b(float scale) {
		this.scale = scale;
	}

	/** The scale, 1 unless set. */
	public float d() {
		return scale;
	}

	/** Whether the point lies in n..n+A, o..o+B, edges included. */
	public boolean contains(float x, float y) {
		// Scale is ignored here, so a scaled shape takes touches on its unscaled rectangle; the
		// engine's shapes test their scaled and rotated outline.
		return x >= n && x <= n + A && y >= o && y <= o + B;
	}

	/** Position and size, then "hidden", alpha and scale when they differ from the defaults. */
	@Override
	public String toString() {
		String text = num(n) + "," + num(o) + " " + num(A) + "x" + num(B);
		if (!visible) {
			text += " hidden";
		}
		if (m < 1) {
			text += " alpha " + num(m);
		}
		if (scale != 1) {
			text += " scale " + num(scale);
		}
		return text;
	}

	private static String num(float value) {
		return value == (int) value ? Integer.toString((int) value) : String.format(Locale.US, "%.2f", value);
	}
}
