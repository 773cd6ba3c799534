/*
 * One fretboard cell for a given string and fret: a StrumSlotTouch area plus an active flag. Sound
 * goes through two static players that are set once for all slots.
 */
package br.com.dradenia.realguitar1;

import org.anddev.andengine.d.e.b;

public final class StrumSlot {
	static SoundManager notePlayer;
	static NoteTouchListener soundPlayer;
	// Slot currently held by each touch pointer id
	static StrumSlot[] activeSlots = new StrumSlot[20];

	boolean active;
	b touchArea;

	public StrumSlot(final float x, final float y, final float width, final float height, final org.anddev.andengine.opengl.c.c.b textureRegion, int theString, int fret) {
		touchArea = new StrumSlotTouch(this, x, y, width, height, textureRegion, theString, fret);
		touchArea.m = 0;
		touchArea.F = true;
	}

	/**
	 * Clears the active flag of the slot recorded for this pointer, unless no slot is recorded or
	 * the recorded slot is this one. pointer_id must be between 0 and 19.
	 */
	void deactivateSlot(int pointer_id) {
		if (activeSlots[pointer_id] == null || activeSlots[pointer_id].equals(this)) {
			return;
		}
		activeSlots[pointer_id].active = false;
	}

	public static void setSoundPlayer(NoteTouchListener notePlayer) {
		soundPlayer = notePlayer;
	}

	public static void setNotePlayer(SoundManager notePlayer) {
		StrumSlot.notePlayer = notePlayer;
	}
}
