/*
 * Computes every rectangle of the fretboard from the area size, the display density and the ad
 * size, then builds the b objects and touch cells in a single constructor pass. The header is
 * adHeight × density tall, and the rest is a body split into eight equal rows. Body row 0 holds
 * the key and let-ring buttons and labels, and rows 2 to 7 hold the 6×7 TouchSlot grid built by
 * layoutFrets. Other classes read the package-visible fields and getCellSprite after construction;
 * nothing here recomputes them later.
 */
package br.com.dradenia.realguitar1;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.d.e.b;

/**
 * Positions the header buttons, the key and let-ring buttons, the key labels and a 6×7 grid of
 * touch cells from the screen size and the ad size.
 */
public final class FretboardLayout {

    ChordsActions actions;
    RecordingActions recorder;
    GuitarTextures textures;
    private float buttonWidth;
    float width;
    float headerHeight;
    float bodyHeight;
    float fretWidth;
    private float buttonSize;
    private float noteWidth;
    float buttonSpacing;
    private float cellY;
    private float noteX;
    private float buttonY;
    private List fretCells;
    boolean compact;

    b header;
    b logo;
    b configButton;
    b backButton;
    b plusButton;
    b recordButton;
    b stopButton;
    b playButton;
    b recordInactiveButton;
    b stringsSprite;
    b letRingOffButton;
    b letRingOnButton;
    b keyButton;
    b keyLabel1, keyLabel2, keyLabel3, keyLabel4, keyLabel5, keyLabel6, keyLabel7, keyLabel8, keyLabel9, keyLabel10, keyLabel11, keyLabel12, keyLabel13;

    public FretboardLayout(float areaWidth, float areaHeight, float density, GuitarTextures textures1, ChordsActions actions1,
                           RecordingActions recorder1, int adWidth, int adHeight) {
        width = areaWidth;
        // The ad height is scaled by density: adHeight 50 at density 2 gives headerHeight 100, and
        // with areaHeight 720 the body is 620.
        headerHeight = adHeight * density;
        bodyHeight = areaHeight - headerHeight;
        // Keeps a 410:90 aspect against the header, so for that header the logo is 50 × 410 / 90 ×
        // 2 ≈ 455.6 wide.
        buttonWidth = adHeight * 410.0f / 90.0f * density;
        buttonSize = headerHeight * 0.89f;

        // Check available width
        float fretboardWidth = areaWidth - (adWidth * density);
        // The header buttons span 3.79 button sizes: config at 0.79, then back, plus and play at 1
        // each. If the width left after subtracting the scaled ad width is too small, compact is
        // set and the size is cut so the first three (2.79 sizes) fill it exactly, e.g. 200 / 2.79
        // ≈ 71.7. The size never grows: a free width of 260 sets compact but keeps 89, because
        // 93.2 is larger.
        if (fretboardWidth < buttonSize * 3.79) {
            compact = true;

            // Resize buttons
            float buttonSize1 = fretboardWidth / 2.79f;
            if (buttonSize1 < buttonSize) {
                buttonSize = buttonSize1;
            }
        }
        buttonY = headerHeight / 2.0f - buttonSize / 2.0f;
        textures = textures1;
        actions = actions1;
        recorder = recorder1;
        fretWidth = bodyHeight / 8.0f;
        noteWidth = 0.1875f * width;
        buttonSpacing = 0.11625f * width;
        noteX = 0.25f * width;
        // bodyHeight / 16 equals fretWidth / 2, so cellY always reduces to headerHeight, the top
        // of body row 0.
        cellY = (bodyHeight / 16.0f - fretWidth / 2.0f) + headerHeight;

        // Create background sprite
        header = new b(0.0f, 0.0f, width, headerHeight, textures.headerTexture);
        header.F = true;

        // Create right-aligned header sprite
        logo = new b(width - buttonWidth, 0.0f, buttonWidth, headerHeight, textures.logoTexture);
        logo.F = true;

        // Create header buttons
        configButton = new ConfigButtonSprite(this, buttonSize * 0.0f, buttonY, buttonSize * 0.79f, buttonSize, textures.configTexture);
        configButton.F = true;
        backButton = new BackButtonSprite(this, 0.79f * buttonSize, buttonY, buttonSize, buttonSize, textures.backTexture);
        backButton.F = true;
        plusButton = new PlusButtonSprite(this, 1.79f * buttonSize, buttonY, buttonSize, buttonSize, textures.plusTexture);
        plusButton.F = true;
        // The record and stop buttons share the plus button's slot; the inactive record button
        // shares the play button's.
        recordButton = new TouchActionM(this, 1.79f * buttonSize, buttonY, buttonSize, buttonSize, textures.recordActiveTexture);
        recordButton.F = true;
        stopButton = new TouchActionL(this, 1.79f * buttonSize, buttonY, buttonSize, buttonSize, textures.stopTexture);
        stopButton.F = true;
        playButton = new TouchActionK(this, 2.79f * buttonSize, buttonY, buttonSize, buttonSize, textures.playTexture);
        playButton.F = true;
        recordInactiveButton = new b(2.79f * buttonSize, buttonY, buttonSize, buttonSize, textures.recordInactiveTexture);
        recordInactiveButton.F = true;

        // Create body background sprite
        stringsSprite = new b(0.0f, headerHeight, width, bodyHeight, textures.stringsTexture);
        stringsSprite.F = true;

        // Create button sprites
        float f5 = 0.375f * width;
        float f6 = 0.25f * width - f5 / 2.0f;
        keyButton = new TouchActionGB(this, f6, cellY, f5, fretWidth, textures.keyButtonTexture);
        keyButton.F = true;
        f5 = 0.375f * width;
        f6 = 0.75f * width - f5 / 2.0f;
        letRingOnButton = new TouchActionGC(this, f6, cellY, f5, fretWidth, textures.letRingOnTexture);
        letRingOnButton.F = true;
        f5 = 0.375f * width;
        f6 = 0.75f * width - f5 / 2.0f;
        letRingOffButton = new TouchActionGCAlt(this, f6, cellY, f5, fretWidth, textures.letRingOffTexture);
        letRingOffButton.F = true;

        // Create fret dot sprites
        keyLabel1 = new b(noteX, cellY, noteWidth, fretWidth, textures.keyTexture1);
        keyLabel1.F = true;
        keyLabel2 = new b(noteX, cellY, noteWidth, fretWidth, textures.keyTexture2);
        keyLabel2.F = true;
        keyLabel3 = new b(noteX, cellY, noteWidth, fretWidth, textures.keyTexture3);
        keyLabel3.F = true;
        keyLabel4 = new b(noteX, cellY, noteWidth, fretWidth, textures.keyTexture4);
        keyLabel4.F = true;
        keyLabel5 = new b(noteX, cellY, noteWidth, fretWidth, textures.keyTexture5);
        keyLabel5.F = true;
        keyLabel6 = new b(noteX, cellY, noteWidth, fretWidth, textures.keyTexture6);
        keyLabel6.F = true;
        keyLabel7 = new b(noteX, cellY, noteWidth, fretWidth, textures.keyTexture7);
        keyLabel7.F = true;
        keyLabel8 = new b(noteX, cellY, noteWidth, fretWidth, textures.keyTexture8);
        keyLabel8.F = true;
        keyLabel9 = new b(noteX, cellY, noteWidth, fretWidth, textures.keyTexture9);
        keyLabel9.F = true;
        keyLabel10 = new b(noteX, cellY, noteWidth, fretWidth, textures.keyTexture10);
        keyLabel10.F = true;
        keyLabel11 = new b(noteX, cellY, noteWidth, fretWidth, textures.keyTexture11);
        keyLabel11.F = true;
        keyLabel12 = new b(noteX, cellY, noteWidth, fretWidth, textures.keyTexture12);
        keyLabel12.F = true;
        keyLabel13 = new b(noteX, cellY, noteWidth, fretWidth, textures.keyTexture13);
        keyLabel13.F = true;
        // Must run last, because it reads width, bodyHeight, headerHeight and textures, which are
        // assigned above.
        layoutFrets();
    }

    /**
     * Builds 42 cells row by row into a fresh list. A cell's list index is (i − 1) × 7 + (j − 1),
     * so row 2, column 3 lands at index 9.
     */
    private void layoutFrets() {
        float f3;
        float f4;
        float f5;
        float f6;
        float f7;
        float f8;
        fretCells = new ArrayList();

        // Configure and create each fret cell
        for (int i = 1; i <= 6; i++) {
            for (int j = 1; j <= 7; j++) {
                // Calculate cell sprite dimensions
                f3 = width / 7.0f;
                f4 = bodyHeight / 8.0f;
                f5 = (width / 7.0f * j - width / 14.0f) - f3 / 2.0f;
                f6 = (bodyHeight / 8.0f * (i + 2.0f) - bodyHeight / 16.0f) - f4 / 2.0f;
                f7 = f3;
                f8 = f4;
                // The reshuffle places the offsets in f3/f4 and the size in f5/f6, so they reach
                // TouchSlot in that order. i and j go in 1-based.
                f3 = f5;
                f4 = f6 + headerHeight;
                f5 = f7;
                f6 = f8;

                // Create and add cell sprite
                TouchSlot cell = new TouchSlot(f3, f4, f5, f6, textures.cellTexture, i, j);
                fretCells.add(cell);
            }
        }
    }

    /**
     * index is the list position set by layoutFrets, 0 to 41. Any other value makes ArrayList.get
     * throw IndexOutOfBoundsException.
     */
    public final b getCellSprite(int index) {
        return ((TouchSlot) fretCells.get(index)).sprite;
    }
}
