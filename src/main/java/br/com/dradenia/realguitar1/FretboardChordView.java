/*
 * Turns seven on-screen chord pads into playable chords. placeSprite(n) reads the chord number
 * stored in fretStateN, builds that chord's pad sprite and its six per-string fret values, and
 * lays the sprite out in the n-th of seven columns. trySelect(pad, string) then looks up the fret
 * stored for that pad and string and, when that string is played, sends it to the SoundManager.
 * The per-pad FingerPositions and currentGroup are the state shared by the two paths, so
 * placeSprite must have run for a pad before any touch on it is handled. Every fret value comes
 * from createPositions, which moves one of fourteen base shapes up the neck by an offset.
 */
package br.com.dradenia.realguitar1;

import org.anddev.andengine.d.e.b;

public final class FretboardChordView {

	/**
	 * Source of the layout sizes (width, header and body heights, button spacing, fret width) and
	 * of the chord textures, all read each time placeSprite runs.
	 */
	FretboardLayout scene;
	/**
	 * Receives every note that trySelect accepts.
	 */
	private SoundManager controller;

	/** Chord index assigned to each of the seven pads; currentGroup is the pad played last. */
	int currentGroup, fretState1, fretState2, fretState3, fretState4, fretState5, fretState6, fretState7;

	/** Sprites of the chord pads. */
	b fingerEntity1, fingerEntity2, fingerEntity3, fingerEntity4, fingerEntity5, fingerEntity6, fingerEntity7, slot1Entity, slot2Entity, slot4Entity, slot3Entity, slot5Entity, slot6Entity, slot7Entity, titleEntity, backgroundEntity;

	/** The fret pressed on each string for the chord of each pad (negative means the string is not played). */
	private FingerPositions positions1, positions2, positions3, positions4, positions5, positions6, positions7;

	/**
	 * Builds a fresh six-string fret list from one of two shape tables, chosen by group (5 or 6),
	 * with position 0–6 picking the shape, then adds offset to each string that is played. Strings
	 * at -1 stay -1, so a muted string stays muted at any offset. Example: createPositions(2, 5,
	 * 3) starts from (-1, 0, 1, 2, 1, 2) and returns (-1, 3, 4, 5, 4, 5). A group other than 5 or
	 * 6, or a position outside 0–6, leaves positions null, and the first shift line then throws
	 * NullPointerException, so callers must stay within those ranges.
	 */
	private static FingerPositions createPositions(int position, int group, int offset) {
		FingerPositions positions = null;
		// Both tables have the same seven positions, and placeSprite only ever passes 5 or 6 here.
		switch(group) {
		case 5 :
			switch(position) {
			case 0 : positions = new FingerPositions(0, 0, 2, 2, 2, 0); break;
			case 1 : positions = new FingerPositions(0, 0, 2, 2, 1, 0); break;
			// Shapes 2 and 3 of this table mark some strings with -1, and trySelect refuses to
			// play those strings whatever the offset.
			case 2 : positions = new FingerPositions(-1, 0, 1, 2, 1, 2); break;
			case 3 : positions = new FingerPositions(-1, 0, 2, 2, -1, -1); break;
			case 4 : positions = new FingerPositions(0, 0, 2, 0, 2, 0); break;
			case 5 : positions = new FingerPositions(0, 0, 2, +1, 2, 0); break;
			case 6 : positions = new FingerPositions(0, 0, 2, 0, +1, 0); break;
			}
			break;
		case 6 :
			switch(position) {
			case 0 : positions = new FingerPositions(0, 2, 2, +1, 0, 0); break;
			case 1 : positions = new FingerPositions(0, 2, 2, 0, 0, 0); break;
			case 2 : positions = new FingerPositions(0, +1, 2, 0, 2, 0); break;
			// The -1 strings in this shape likewise can never be played from its pad.
			case 3 : positions = new FingerPositions(0, 2, 2, -1, -1, -1); break;
			case 4 : positions = new FingerPositions(0, 2, 0, +1, 3, 0); break;
			case 5 : positions = new FingerPositions(0, 2, 1, +1, 0, 0); break;
			case 6 : positions = new FingerPositions(0, 2, 0, 0, 3, 0); break;
			}
			break;
		}		
		// Shift every played string by the offset
		if(positions.string1 >= 0) positions.string1 += offset;
		if(positions.string2 >= 0) positions.string2 += offset;
		if(positions.string3 >= 0) positions.string3 += offset;
		if(positions.string4 >= 0) positions.string4 += offset;
		if(positions.string5 >= 0) positions.string5 += offset;
		if(positions.string6 >= 0) positions.string6 += offset;
		// Each case constructs a new FingerPositions, so the in-place shift never alters the shape
		// returned to another pad.
		return positions;
	}

	/**
	 * currentGroup starts at 0, which matches no pad because pads are 1–7, so the first accepted
	 * touch always reports a pad change. The positions fields stay null until placeSprite fills
	 * them.
	 */
	public FretboardChordView(FretboardLayout scene, SoundManager controller) {
		this.scene = scene;
		this.controller = controller;
		currentGroup = 0;
	}
	
	/** Tries to select a string... returns true if succeeded. */
	public final boolean trySelect(int touchID, int fret) {
		boolean result = false;
		FingerPositions positions = null;
		// A touchID outside 1–7, or a pad that placeSprite has not filled yet, leaves positions
		// null. Reading it below then throws NullPointerException unless fret is also outside 1–6.
		switch(touchID) {
		case 1 : positions = positions1; break;
		case 2 : positions = positions2; break;
		case 3 : positions = positions3; break;
		case 4 : positions = positions4; break;
		case 5 : positions = positions5; break;
		case 6 : positions = positions6; break;
		case 7 : positions = positions7; break;
		}
		// Starting at -1 makes a fret outside 1–6 count as a muted string, so the method returns
		// false without reading positions.
		int position = -1;
		switch(fret) {
		case 1 : position = positions.string1; break;
		case 2 : position = positions.string2; break;
		case 3 : position = positions.string3; break;
		case 4 : position = positions.string4; break;
		case 5 : position = positions.string5; break;
		case 6 : position = positions.string6; break;
		}
		if(position >= 0) {
			// The last argument is true only when this touch comes from a different pad than the
			// previous accepted touch. Repeated touches on the same pad pass false.
			controller.playNoteWithOffset(fret, position, touchID == currentGroup ? false : true);
			// Only accepted touches update the last pad, so a touch on a muted string leaves
			// currentGroup unchanged.
			currentGroup = touchID;
			result = true;
		}
		return result;
	}

	/**
	 * Here chord is the pad slot 1–7 and not a chord number; the chord number comes from that
	 * slot's fretState field. A slot outside 1–7, or a fretState value outside 0–83, leaves
	 * checkBox null, and the coordinate writes below then throw NullPointerException.
	 */
	final void placeSprite(int chord) {

		int chordIdentifier = -1;
		switch(chord) {
		case 1 : chordIdentifier = fretState1; break;
		case 2 : chordIdentifier = fretState2; break;
		case 3 : chordIdentifier = fretState3; break;
		case 4 : chordIdentifier = fretState4; break;
		case 5 : chordIdentifier = fretState5; break;
		case 6 : chordIdentifier = fretState6; break;
		case 7 : chordIdentifier = fretState7; break;
		}

		// Only the touchArea of each new ChordPad is kept; the ChordPad object itself is not
		// stored.
		b checkBox = null;
		FingerPositions positions = null;
		// One pad sprite and one set of finger positions per chord
		switch (chordIdentifier) {
		// Chord numbers run in blocks of seven, and within a block the shape position is the
		// number modulo 7. Blocks 0–3 (numbers 0–27) use table 5 with offsets 3–6, blocks 4–8
		// (28–62) use table 6 with offsets 0–4, and blocks 9–11 (63–83) use table 5 with offsets
		// 0–2. Example: 45 is block 6, position 3, which gives createPositions(3, 6, 2). Each case
		// also passes its own number to ChordPad, together with the texture of the same index.
		case 0 : checkBox = new ChordPad(scene.buttonSpacing, scene.fretWidth, scene.textures.chordTexture0, 0).touchArea; positions = createPositions(0, 5, 3); break;
		case 1 : checkBox = new ChordPad(scene.buttonSpacing, scene.fretWidth, scene.textures.chordTexture1, 1).touchArea; positions = createPositions(1, 5, 3); break;
		case 2 : checkBox = new ChordPad(scene.buttonSpacing, scene.fretWidth, scene.textures.chordTexture2, 2).touchArea; positions = createPositions(2, 5, 3); break;
		case 3 : checkBox = new ChordPad(scene.buttonSpacing, scene.fretWidth, scene.textures.chordTexture3, 3).touchArea; positions = createPositions(3, 5, 3); break;
		case 4 : checkBox = new ChordPad(scene.buttonSpacing, scene.fretWidth, scene.textures.chordTexture4, 4).touchArea; positions = createPositions(4, 5, 3); break;
		case 5 : checkBox = new ChordPad(scene.buttonSpacing, scene.fretWidth, scene.textures.chordTexture5, 5).touchArea; positions = createPositions(5, 5, 3); break;
		case 6 : checkBox = new ChordPad(scene.buttonSpacing, scene.fretWidth, scene.textures.chordTexture6, 6).touchArea; positions = createPositions(6, 5, 3); break;
		// From here the same seven shapes repeat one step higher: chord 7 is position 0 of table 5
		// at offset 4, where chord 0 used offset 3.
		case 7 : checkBox = new ChordPad(scene.buttonSpacing, scene.fretWidth, scene.textures.chordTexture7, 7).touchArea; positions = createPositions(0, 5, 4); break;
		case 8 : checkBox = new ChordPad(scene.buttonSpacing, scene.fretWidth, scene.textures.chordTexture8, 8).touchArea; positions = createPositions(1, 5, 4); break;
		case 9 : checkBox = new ChordPad(scene.buttonSpacing, scene.fretWidth, scene.textures.chordTexture9, 9).touchArea; positions = createPositions(2, 5, 4); break;
		case 10: checkBox = new ChordPad(scene.buttonSpacing, scene.fretWidth, scene.textures.chordTexture10, 10).touchArea; positions = createPositions(3, 5, 4); break;
		case 11: checkBox = new ChordPad(scene.buttonSpacing, scene.fretWidth, scene.textures.chordTexture11, 11).touchArea; positions = createPositions(4, 5, 4); break;
		case 12: checkBox = new ChordPad(scene.buttonSpacing, scene.fretWidth, scene.textures.chordTexture12, 12).touchArea; positions = createPositions(5, 5, 4); break;
		case 13: checkBox = new ChordPad(scene.buttonSpacing, scene.fretWidth, scene.textures.chordTexture13, 13).touchArea; positions = createPositions(6, 5, 4); break;
		case 14: checkBox = new ChordPad(scene.buttonSpacing, scene.fretWidth, scene.textures.chordTexture14, 14).touchArea; positions = createPositions(0, 5, 5); break;
		case 15: checkBox = new ChordPad(scene.buttonSpacing, scene.fretWidth, scene.textures.chordTexture15, 15).touchArea; positions = createPositions(1, 5, 5); break;
		case 16: checkBox = new ChordPad(scene.buttonSpacing, scene.fretWidth, scene.textures.chordTexture16, 16).touchArea; positions = createPositions(2, 5, 5); break;
		case 17: checkBox = new ChordPad(scene.buttonSpacing, scene.fretWidth, scene.textures.chordTexture17, 17).touchArea; positions = createPositions(3, 5, 5); break;
		case 18: checkBox = new ChordPad(scene.buttonSpacing, scene.fretWidth, scene.textures.chordTexture18, 18).touchArea; positions = createPositions(4, 5, 5); break;
		case 19: checkBox = new ChordPad(scene.buttonSpacing, scene.fretWidth, scene.textures.chordTexture19, 19).touchArea; positions = createPositions(5, 5, 5); break;
		case 20: checkBox = new ChordPad(scene.buttonSpacing, scene.fretWidth, scene.textures.chordTexture20, 20).touchArea; positions = createPositions(6, 5, 5); break;
		case 21: checkBox = new ChordPad(scene.buttonSpacing, scene.fretWidth, scene.textures.chordTexture21, 21).touchArea; positions = createPositions(0, 5, 6); break;
		case 22: checkBox = new ChordPad(scene.buttonSpacing, scene.fretWidth, scene.textures.chordTexture22, 22).touchArea; positions = createPositions(1, 5, 6); break;
		case 23: checkBox = new ChordPad(scene.buttonSpacing, scene.fretWidth, scene.textures.chordTexture23, 23).touchArea; positions = createPositions(2, 5, 6); break;
		case 24: checkBox = new ChordPad(scene.buttonSpacing, scene.fretWidth, scene.textures.chordTexture24, 24).touchArea; positions = createPositions(3, 5, 6); break;
		case 25: checkBox = new ChordPad(scene.buttonSpacing, scene.fretWidth, scene.textures.chordTexture25, 25).touchArea; positions = createPositions(4, 5, 6); break;
		case 26: checkBox = new ChordPad(scene.buttonSpacing, scene.fretWidth, scene.textures.chordTexture26, 26).touchArea; positions = createPositions(5, 5, 6); break;
		case 27: checkBox = new ChordPad(scene.buttonSpacing, scene.fretWidth, scene.textures.chordTexture27, 27).touchArea; positions = createPositions(6, 5, 6); break;
		// Chords 28–62 switch to the second table, starting again at offset 0.
		case 28: checkBox = new ChordPad(scene.buttonSpacing, scene.fretWidth, scene.textures.chordTexture28, 28).touchArea; positions = createPositions(0, 6, 0); break;
		case 29: checkBox = new ChordPad(scene.buttonSpacing, scene.fretWidth, scene.textures.chordTexture29, 29).touchArea; positions = createPositions(1, 6, 0); break;
		case 30: checkBox = new ChordPad(scene.buttonSpacing, scene.fretWidth, scene.textures.chordTexture30, 30).touchArea; positions = createPositions(2, 6, 0); break;
		case 31: checkBox = new ChordPad(scene.buttonSpacing, scene.fretWidth, scene.textures.chordTexture31, 31).touchArea; positions = createPositions(3, 6, 0); break;
		case 32: checkBox = new ChordPad(scene.buttonSpacing, scene.fretWidth, scene.textures.chordTexture32, 32).touchArea; positions = createPositions(4, 6, 0); break;
		case 33: checkBox = new ChordPad(scene.buttonSpacing, scene.fretWidth, scene.textures.chordTexture33, 33).touchArea; positions = createPositions(5, 6, 0); break;
		case 34: checkBox = new ChordPad(scene.buttonSpacing, scene.fretWidth, scene.textures.chordTexture34, 34).touchArea; positions = createPositions(6, 6, 0); break;
		case 35: checkBox = new ChordPad(scene.buttonSpacing, scene.fretWidth, scene.textures.chordTexture35, 35).touchArea; positions = createPositions(0, 6, 1); break;
		case 36: checkBox = new ChordPad(scene.buttonSpacing, scene.fretWidth, scene.textures.chordTexture36, 36).touchArea; positions = createPositions(1, 6, 1); break;
		case 37: checkBox = new ChordPad(scene.buttonSpacing, scene.fretWidth, scene.textures.chordTexture37, 37).touchArea; positions = createPositions(2, 6, 1); break;
		case 38: checkBox = new ChordPad(scene.buttonSpacing, scene.fretWidth, scene.textures.chordTexture38, 38).touchArea; positions = createPositions(3, 6, 1); break;
		case 39: checkBox = new ChordPad(scene.buttonSpacing, scene.fretWidth, scene.textures.chordTexture39, 39).touchArea; positions = createPositions(4, 6, 1); break;
		case 40: checkBox = new ChordPad(scene.buttonSpacing, scene.fretWidth, scene.textures.chordTexture40, 40).touchArea; positions = createPositions(5, 6, 1); break;
		case 41: checkBox = new ChordPad(scene.buttonSpacing, scene.fretWidth, scene.textures.chordTexture41, 41).touchArea; positions = createPositions(6, 6, 1); break;
		case 42: checkBox = new ChordPad(scene.buttonSpacing, scene.fretWidth, scene.textures.chordTexture42, 42).touchArea; positions = createPositions(0, 6, 2); break;
		case 43: checkBox = new ChordPad(scene.buttonSpacing, scene.fretWidth, scene.textures.chordTexture43, 43).touchArea; positions = createPositions(1, 6, 2); break;
		case 44: checkBox = new ChordPad(scene.buttonSpacing, scene.fretWidth, scene.textures.chordTexture44, 44).touchArea; positions = createPositions(2, 6, 2); break;
		case 45: checkBox = new ChordPad(scene.buttonSpacing, scene.fretWidth, scene.textures.chordTexture45, 45).touchArea; positions = createPositions(3, 6, 2); break;
		case 46: checkBox = new ChordPad(scene.buttonSpacing, scene.fretWidth, scene.textures.chordTexture46, 46).touchArea; positions = createPositions(4, 6, 2); break;
		case 47: checkBox = new ChordPad(scene.buttonSpacing, scene.fretWidth, scene.textures.chordTexture47, 47).touchArea; positions = createPositions(5, 6, 2); break;
		case 48: checkBox = new ChordPad(scene.buttonSpacing, scene.fretWidth, scene.textures.chordTexture48, 48).touchArea; positions = createPositions(6, 6, 2); break;
		case 49: checkBox = new ChordPad(scene.buttonSpacing, scene.fretWidth, scene.textures.chordTexture49, 49).touchArea; positions = createPositions(0, 6, 3); break;
		case 50: checkBox = new ChordPad(scene.buttonSpacing, scene.fretWidth, scene.textures.chordTexture50, 50).touchArea; positions = createPositions(1, 6, 3); break;
		case 51: checkBox = new ChordPad(scene.buttonSpacing, scene.fretWidth, scene.textures.chordTexture51, 51).touchArea; positions = createPositions(2, 6, 3); break;
		case 52: checkBox = new ChordPad(scene.buttonSpacing, scene.fretWidth, scene.textures.chordTexture52, 52).touchArea; positions = createPositions(3, 6, 3); break;
		case 53: checkBox = new ChordPad(scene.buttonSpacing, scene.fretWidth, scene.textures.chordTexture53, 53).touchArea; positions = createPositions(4, 6, 3); break;
		case 54: checkBox = new ChordPad(scene.buttonSpacing, scene.fretWidth, scene.textures.chordTexture54, 54).touchArea; positions = createPositions(5, 6, 3); break;
		case 55: checkBox = new ChordPad(scene.buttonSpacing, scene.fretWidth, scene.textures.chordTexture55, 55).touchArea; positions = createPositions(6, 6, 3); break;
		case 56: checkBox = new ChordPad(scene.buttonSpacing, scene.fretWidth, scene.textures.chordTexture56, 56).touchArea; positions = createPositions(0, 6, 4); break;
		case 57: checkBox = new ChordPad(scene.buttonSpacing, scene.fretWidth, scene.textures.chordTexture57, 57).touchArea; positions = createPositions(1, 6, 4); break;
		case 58: checkBox = new ChordPad(scene.buttonSpacing, scene.fretWidth, scene.textures.chordTexture58, 58).touchArea; positions = createPositions(2, 6, 4); break;
		case 59: checkBox = new ChordPad(scene.buttonSpacing, scene.fretWidth, scene.textures.chordTexture59, 59).touchArea; positions = createPositions(3, 6, 4); break;
		case 60: checkBox = new ChordPad(scene.buttonSpacing, scene.fretWidth, scene.textures.chordTexture60, 60).touchArea; positions = createPositions(4, 6, 4); break;
		case 61: checkBox = new ChordPad(scene.buttonSpacing, scene.fretWidth, scene.textures.chordTexture61, 61).touchArea; positions = createPositions(5, 6, 4); break;
		case 62: checkBox = new ChordPad(scene.buttonSpacing, scene.fretWidth, scene.textures.chordTexture62, 62).touchArea; positions = createPositions(6, 6, 4); break;
		// Chords 63–83 return to the first table at offsets 0–2, below the offsets 3–6 used for
		// chords 0–27.
		case 63: checkBox = new ChordPad(scene.buttonSpacing, scene.fretWidth, scene.textures.chordTexture63, 63).touchArea; positions = createPositions(0, 5, 0); break;
		case 64: checkBox = new ChordPad(scene.buttonSpacing, scene.fretWidth, scene.textures.chordTexture64, 64).touchArea; positions = createPositions(1, 5, 0); break;
		case 65: checkBox = new ChordPad(scene.buttonSpacing, scene.fretWidth, scene.textures.chordTexture65, 65).touchArea; positions = createPositions(2, 5, 0); break;
		case 66: checkBox = new ChordPad(scene.buttonSpacing, scene.fretWidth, scene.textures.chordTexture66, 66).touchArea; positions = createPositions(3, 5, 0); break;
		case 67: checkBox = new ChordPad(scene.buttonSpacing, scene.fretWidth, scene.textures.chordTexture67, 67).touchArea; positions = createPositions(4, 5, 0); break;
		case 68: checkBox = new ChordPad(scene.buttonSpacing, scene.fretWidth, scene.textures.chordTexture68, 68).touchArea; positions = createPositions(5, 5, 0); break;
		case 69: checkBox = new ChordPad(scene.buttonSpacing, scene.fretWidth, scene.textures.chordTexture69, 69).touchArea; positions = createPositions(6, 5, 0); break;
		case 70: checkBox = new ChordPad(scene.buttonSpacing, scene.fretWidth, scene.textures.chordTexture70, 70).touchArea; positions = createPositions(0, 5, 1); break;
		case 71: checkBox = new ChordPad(scene.buttonSpacing, scene.fretWidth, scene.textures.chordTexture71, 71).touchArea; positions = createPositions(1, 5, 1); break;
		case 72: checkBox = new ChordPad(scene.buttonSpacing, scene.fretWidth, scene.textures.chordTexture72, 72).touchArea; positions = createPositions(2, 5, 1); break;
		case 73: checkBox = new ChordPad(scene.buttonSpacing, scene.fretWidth, scene.textures.chordTexture73, 73).touchArea; positions = createPositions(3, 5, 1); break;
		case 74: checkBox = new ChordPad(scene.buttonSpacing, scene.fretWidth, scene.textures.chordTexture74, 74).touchArea; positions = createPositions(4, 5, 1); break;
		case 75: checkBox = new ChordPad(scene.buttonSpacing, scene.fretWidth, scene.textures.chordTexture75, 75).touchArea; positions = createPositions(5, 5, 1); break;
		case 76: checkBox = new ChordPad(scene.buttonSpacing, scene.fretWidth, scene.textures.chordTexture76, 76).touchArea; positions = createPositions(6, 5, 1); break;
		case 77: checkBox = new ChordPad(scene.buttonSpacing, scene.fretWidth, scene.textures.chordTexture77, 77).touchArea; positions = createPositions(0, 5, 2); break;
		case 78: checkBox = new ChordPad(scene.buttonSpacing, scene.fretWidth, scene.textures.chordTexture78, 78).touchArea; positions = createPositions(1, 5, 2); break;
		case 79: checkBox = new ChordPad(scene.buttonSpacing, scene.fretWidth, scene.textures.chordTexture79, 79).touchArea; positions = createPositions(2, 5, 2); break;
		case 80: checkBox = new ChordPad(scene.buttonSpacing, scene.fretWidth, scene.textures.chordTexture80, 80).touchArea; positions = createPositions(3, 5, 2); break;
		case 81: checkBox = new ChordPad(scene.buttonSpacing, scene.fretWidth, scene.textures.chordTexture81, 81).touchArea; positions = createPositions(4, 5, 2); break;
		case 82: checkBox = new ChordPad(scene.buttonSpacing, scene.fretWidth, scene.textures.chordTexture82, 82).touchArea; positions = createPositions(5, 5, 2); break;
		case 83: checkBox = new ChordPad(scene.buttonSpacing, scene.fretWidth, scene.textures.chordTexture83, 83).touchArea; positions = createPositions(6, 5, 2); break;
		}
		
		// Placing
		Position2D position = new Position2D();
		// Splits the width into seven equal columns, takes the middle of column chord, then moves
		// left by half of buttonSpacing. Example: width 700, buttonSpacing 60 and chord 3 give 100
		// × 3 − 50 − 30 = 220, so a span of buttonSpacing that starts there is centred on 250.
		position.posX = scene.width / 7.0F * chord - scene.width / 14.0F - scene.buttonSpacing / 2.0F;
		// Works out to three sixteenths of bodyHeight less half of fretWidth, which is the middle
		// of the second eighth of the body less half of fretWidth. Example: bodyHeight 800 and
		// fretWidth 40 give 200 − 50 − 20 = 130.
		float offsetY = scene.bodyHeight / 8.0F * 2.0F - scene.bodyHeight / 16.0F - scene.fretWidth / 2.0F;
		// The vertical offset does not depend on chord, so all seven pads share one row below the
		// header. With headerHeight 100 the example above gives 230.
		position.posY = scene.headerHeight + offsetY;

		// Actually changing... ;)
		float pX = position.posX;
		float pY = position.posY;
		// The new sprite receives these coordinates and both flags before it is stored below.
		checkBox.n = pX;
		checkBox.o = pY;
		checkBox.w = true;
		checkBox.x = true;
		
		// Stores the sprite and the fret list in the same slot's fields, which is what trySelect
		// reads for that slot number. Calling placeSprite again for a slot replaces both.
		switch(chord) {
		case 1 : fingerEntity1 = checkBox; positions1 = positions; break;
		case 2 : fingerEntity2 = checkBox; positions2 = positions; break;
		case 3 : fingerEntity3 = checkBox; positions3 = positions; break;
		case 4 : fingerEntity4 = checkBox; positions4 = positions; break;
		case 5 : fingerEntity5 = checkBox; positions5 = positions; break;
		case 6 : fingerEntity6 = checkBox; positions6 = positions; break;
		case 7 : fingerEntity7 = checkBox; positions7 = positions; break;
		}
	}
}
