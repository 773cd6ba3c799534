/*
 * Holds one chord pad's touch area, a ChordPadTouch of the given size placed at the origin, along
 * with static links that all pads share.
 */
package br.com.dradenia.realguitar1;

import org.anddev.andengine.d.e.b;

public final class ChordPad {
	static NoteTouchListener soundPlayer;

	b touchArea;
	static FretboardChordView chordBank;

	public ChordPad(final float width, final float height, final org.anddev.andengine.opengl.c.c.b textureRegion, int chord) {
		touchArea = new ChordPadTouch(this, width, height, textureRegion, chord);
		touchArea.F = true;
	}
}
