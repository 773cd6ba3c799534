/*
 * Stand-in for the game engine library, which no registry serves; it does the engine's plain work
 * and draws nothing. This class names the texture options an atlas is made with.
 */
package org.anddev.andengine.opengl.c;

/** Texture options; only the two named instances exist. */
public final class f {
	public static final f a = new f();
	public static final f b = new f();

	private f() {
	}
}
