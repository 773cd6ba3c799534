/*
 * Touch area for a chord pad. When touchEvent.e() is true and chordIndex is non-negative, it finds
 * which of the shared chordBank's seven fretState fields equals chordIndex. It then calls
 * trySelect with that slot number for strings 1 to 6, and notifies the shared sound player with
 * code 2.
 */
package br.com.dradenia.realguitar1;

import org.anddev.andengine.d.e.b;

final class ChordPadTouch extends b {
	final ChordPad pad;
	final int chordIndex;

	ChordPadTouch(
			ChordPad aPad,
			final float width, final float height, final org.anddev.andengine.opengl.c.c.b textureRegion, int chord
	) {
		super(0, 0, width, height, textureRegion);
		pad = aPad;
		chordIndex = chord;
	}

	@Override
	public final boolean a(final org.anddev.andengine.f.a.a_2 touchEvent) {
		try {
			int fret = 0;
			if (touchEvent.e() && chordIndex >= 0) {
				// The first matching field wins: if chordIndex is 12 and both fretState2 and
				// fretState5 hold 12, fret becomes 2.
				if (chordIndex == ChordPad.chordBank.fretState1) {
					fret = 1;
				} else if (chordIndex == ChordPad.chordBank.fretState2) {
					fret = 2;
				} else if (chordIndex == ChordPad.chordBank.fretState3) {
					fret = 3;
				} else if (chordIndex == ChordPad.chordBank.fretState4) {
					fret = 4;
				} else if (chordIndex == ChordPad.chordBank.fretState5) {
					fret = 5;
				} else if (chordIndex == ChordPad.chordBank.fretState6) {
					fret = 6;
				} else if (chordIndex == ChordPad.chordBank.fretState7) {
					fret = 7;
				}

				// Apply the matched slot to all six strings
				if (fret > 0) {
					ChordPad.chordBank.trySelect(fret, 1);
					ChordPad.chordBank.trySelect(fret, 2);
					ChordPad.chordBank.trySelect(fret, 3);
					ChordPad.chordBank.trySelect(fret, 4);
					ChordPad.chordBank.trySelect(fret, 5);
					ChordPad.chordBank.trySelect(fret, 6);
				}

				// This also runs when no field matched and fret stayed 0, so the pad still reports
				// the touch.
				ChordPad.soundPlayer.onNoteTouch(pad.touchArea, 2);
				return true;
			} else {
				return false;
			}
		} catch (Exception e) {
			// Any exception raised while handling the touch is swallowed, and the touch is
			// reported as not handled.
			return false;
		}
	}
}
