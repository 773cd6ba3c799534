package br.com.dradenia.realguitar1;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.d.e.b;

/**
 * Positions the header buttons, controls, fret dots and a 6×7 grid of touch cells from the screen
 * size and the ad size.
 */
public final class FretboardLayout {

    ExitListener controls;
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

    b backgroundSprite;
    b bottomBarSprite;
    b firstButton;
    b secondButton;
    b thirdButton;
    b fourthButton;
    b fifthButton;
    b sixthButton;
    b seventhButton;
    b stringsSprite;
    b secondaryEntity;
    b primaryEntity;
    b brightnessSprite;
    b fretDot1, fretDot2, fretDot3, fretDot4, fretDot5, fretDot6, fretDot7, fretDot8, fretDot9, fretDot10, fretDot11, fretDot12, fretDot13;

    public FretboardLayout(float areaWidth, float areaHeight, float density, GuitarTextures textures1, ExitListener exitListener,
                           RecordingActions recorder1, int adWidth, int adHeight) {
        width = areaWidth;
        // The header is as tall as the banner in pixels: adHeight 50 at density 2 gives 100 px,
        // and on a 720 px area the body gets 620.
        headerHeight = adHeight * density;
        bodyHeight = areaHeight - headerHeight;
        // The right header image keeps a 410:90 ratio: 50 dp tall gives about 228 dp wide, times
        // density.
        buttonWidth = adHeight * 410.0f / 90.0f * density;
        buttonSize = headerHeight * 0.89f;

        // Check available width
        float fretboardWidth = areaWidth - (adWidth * density);
        // The buttons span 3.79 sizes (slots at 0, 0.79, 1.79 and 2.79, plus one). If the free
        // width is smaller, compact is set and the size is capped at width/2.79, never enlarged.
        // Example: 300 px free and 89 px buttons gives compact, but 300/2.79 ≈ 107.5, so the size
        // stays 89.
        if (fretboardWidth < buttonSize * 3.79) {
            compact = true;

            // Resize buttons
            float buttonSize1 = fretboardWidth / 2.79f;
            if (buttonSize1 < buttonSize) {
                buttonSize = buttonSize1;
            }
        }
        // Centres the buttons vertically in the header.
        buttonY = headerHeight / 2.0f - buttonSize / 2.0f;
        textures = textures1;
        controls = exitListener;
        recorder = recorder1;
        fretWidth = bodyHeight / 8.0f;
        noteWidth = 0.1875f * width;
        buttonSpacing = 0.11625f * width;
        noteX = 0.25f * width;
        // Because fretWidth/2 equals bodyHeight/16, this reduces to headerHeight: the top of the
        // body.
        cellY = (bodyHeight / 16.0f - fretWidth / 2.0f) + headerHeight;

        // Create background sprite
        backgroundSprite = new b(0.0f, 0.0f, width, headerHeight, textures.backgroundTexture);
        backgroundSprite.F = true;

        // Create right-aligned header sprite
        bottomBarSprite = new b(width - buttonWidth, 0.0f, buttonWidth, headerHeight, textures.bottomBarTexture);
        bottomBarSprite.F = true;

        // Create header buttons
        firstButton = new ToggleSprite(this, buttonSize * 0.0f, buttonY, buttonSize * 0.79f, buttonSize, textures.firstButtonTexture);
        firstButton.F = true;
        secondButton = new PlayButtonSprite(this, 0.79f * buttonSize, buttonY, buttonSize, buttonSize, textures.secondButtonTexture);
        secondButton.F = true;
        thirdButton = new RecordButtonSprite(this, 1.79f * buttonSize, buttonY, buttonSize, buttonSize, textures.thirdButtonTexture);
        thirdButton.F = true;
        // The fourth and fifth buttons share the third's slot; the seventh shares the sixth's.
        fourthButton = new TouchActionM(this, 1.79f * buttonSize, buttonY, buttonSize, buttonSize, textures.fourthButtonTexture);
        fourthButton.F = true;
        fifthButton = new TouchActionL(this, 1.79f * buttonSize, buttonY, buttonSize, buttonSize, textures.fifthButtonTexture);
        fifthButton.F = true;
        sixthButton = new TouchActionK(this, 2.79f * buttonSize, buttonY, buttonSize, buttonSize, textures.sixthButtonTexture);
        sixthButton.F = true;
        seventhButton = new b(2.79f * buttonSize, buttonY, buttonSize, buttonSize, textures.seventhButtonTexture);
        seventhButton.F = true;

        // Create body background sprite
        stringsSprite = new b(0.0f, headerHeight, width, bodyHeight, textures.stringsTexture);
        stringsSprite.F = true;

        // Create button sprites
        float f5 = 0.375f * width;
        float f6 = 0.25f * width - f5 / 2.0f;
        brightnessSprite = new TouchActionGB(this, f6, cellY, f5, fretWidth, textures.brightnessTexture);
        brightnessSprite.F = true;
        f5 = 0.375f * width;
        f6 = 0.75f * width - f5 / 2.0f;
        // The right and left arrows get identical bounds.
        primaryEntity = new TouchActionGC(this, f6, cellY, f5, fretWidth, textures.rightArrowTexture);
        primaryEntity.F = true;
        f5 = 0.375f * width;
        f6 = 0.75f * width - f5 / 2.0f;
        secondaryEntity = new TouchActionGCAlt(this, f6, cellY, f5, fretWidth, textures.leftArrowTexture);
        secondaryEntity.F = true;

        // Create fret dot sprites
        fretDot1 = new b(noteX, cellY, noteWidth, fretWidth, textures.fretDotTexture1);
        fretDot1.F = true;
        fretDot2 = new b(noteX, cellY, noteWidth, fretWidth, textures.fretDotTexture2);
        fretDot2.F = true;
        fretDot3 = new b(noteX, cellY, noteWidth, fretWidth, textures.fretDotTexture3);
        fretDot3.F = true;
        fretDot4 = new b(noteX, cellY, noteWidth, fretWidth, textures.fretDotTexture4);
        fretDot4.F = true;
        fretDot5 = new b(noteX, cellY, noteWidth, fretWidth, textures.fretDotTexture5);
        fretDot5.F = true;
        fretDot6 = new b(noteX, cellY, noteWidth, fretWidth, textures.fretDotTexture6);
        fretDot6.F = true;
        fretDot7 = new b(noteX, cellY, noteWidth, fretWidth, textures.fretDotTexture7);
        fretDot7.F = true;
        fretDot8 = new b(noteX, cellY, noteWidth, fretWidth, textures.fretDotTexture8);
        fretDot8.F = true;
        fretDot9 = new b(noteX, cellY, noteWidth, fretWidth, textures.fretDotTexture9);
        fretDot9.F = true;
        fretDot10 = new b(noteX, cellY, noteWidth, fretWidth, textures.fretDotTexture10);
        fretDot10.F = true;
        fretDot11 = new b(noteX, cellY, noteWidth, fretWidth, textures.fretDotTexture11);
        fretDot11.F = true;
        fretDot12 = new b(noteX, cellY, noteWidth, fretWidth, textures.fretDotTexture12);
        fretDot12.F = true;
        fretDot13 = new b(noteX, cellY, noteWidth, fretWidth, textures.fretDotTexture13);
        fretDot13.F = true;
        layoutFrets();
    }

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
                // Reassigns so that f3..f6 hold x, y, width and height in the order TouchSlot
                // expects.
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
     * The index is row-major, (i−1)*7 + (j−1), from 0 to 41; anything outside that range throws
     * IndexOutOfBoundsException.
     */
    public final b getCellSprite(int index) {
        return ((TouchSlot) fretCells.get(index)).sprite;
    }
}
