/*
 * Stand-in for the game engine library, which no registry serves; it does the engine's plain work
 * and draws nothing. This class is a sprite: a rectangle showing one texture region, which can
 * also serve as a touch area.
 */
package org.anddev.andengine.d.e;

/** Sprite. Subclasses override a(event) to handle touches. */
public class b extends org.anddev.andengine.d.d.c implements org.anddev.andengine.d.c.e {
	private final org.anddev.andengine.opengl.c.c.b region;

	public b(float x, float y, float width, float height, org.anddev.andengine.opengl.c.c.b region) {
		super(x, y, width, height);
		this.region = region;
	}

	/** Handles a touch; does not take it unless overridden. */
	@Override
	public boolean a(org.anddev.andengine.f.a.a_2 event) {
		return false;
	}

	/** One line: picture name, then the shape's position, size and state. */
	@Override
	public String toString() {
		return (region == null ? "(no picture)" : region.toString()) + " " + super.toString();
	}
}
