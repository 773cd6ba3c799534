/*
 * Touch handler for one string and fret cell, with four branches tried in order. When e() is true,
 * the slot is activated, recorded for the pointer and its note is played. When g() is true, the
 * point lies within n..n+A and o..o+B, and the slot is inactive, it takes the slot over in the
 * same way. When f() is true, the slot is deactivated. Otherwise, a point outside those bounds
 * only clears active.
 */
package br.com.dradenia.realguitar1;

import org.anddev.andengine.d.e.b;

final class StrumSlotTouch extends b {
	final StrumSlot slot;
	final int stringIndex;
	final int fretIndex;

	StrumSlotTouch(
			StrumSlot aSlot,
			final float x, final float y, final float width,
			final float height, final org.anddev.andengine.opengl.c.c.b textureRegion, int theString, int fret
	) {
		super(x, y, width, height, textureRegion);
		slot = aSlot;
		stringIndex = theString;
		fretIndex = fret;
	}

	@Override
	public final boolean a(final org.anddev.andengine.f.a.a_2 touchEvent) {
		try {
			if (touchEvent.e()) {
				slot.active = true;
				StrumSlot.activeSlots[touchEvent.c()] = slot;
				StrumSlot.notePlayer.playNoteWithOffset(stringIndex, fretIndex, false);
				StrumSlot.soundPlayer.onNoteTouch(slot.touchArea, 1);
			} else if (touchEvent.g() && !slot.active &&
					touchEvent.a() >= n && touchEvent.a() <= n + A
					&& touchEvent.b() >= o && touchEvent.b() <= o + B) {
				// A pointer slid onto this slot: take it over from the previous one
				slot.active = true;
				// This is called before activeSlots is overwritten, so it still sees the pointer's
				// previous slot and clears that slot's flag.
				slot.deactivateSlot(touchEvent.c());
				StrumSlot.activeSlots[touchEvent.c()] = slot;
				StrumSlot.notePlayer.playNoteWithOffset(stringIndex, fretIndex, false);
				StrumSlot.soundPlayer.onNoteTouch(slot.touchArea, 1);
			} else if (touchEvent.f()) {
				slot.active = false;
				slot.deactivateSlot(touchEvent.c());
			} else if (touchEvent.a() < n || touchEvent.a() > n + A
					|| touchEvent.b() < o || touchEvent.b() > o + B) {
				slot.active = false;
			}

			// The result is the slot's active flag, so an inactive slot reports the event as
			// unhandled.
			return slot.active;
		} catch (Exception e) {
			return false;
		}
	}
}
