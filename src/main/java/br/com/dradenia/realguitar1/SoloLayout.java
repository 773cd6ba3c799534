/*
 * Computes the fretboard screen's geometry from width, height, a unit and reserved and header unit
 * counts, then creates each piece as a b with F set and keeps it in a package field. Header icons
 * sit at multiples of iconSize, which shrinks when the free header width is too small. The body
 * splits into seven rows of bodyHeight / 7: row 0 holds the slide arrows and let-ring bar, and
 * rows 1 to 6 hold the cells that buildCells makes. Touch subclasses receive this layout, and
 * getSprite hands out each cell's touchArea by index.
 */
package br.com.dradenia.realguitar1;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.d.e.b;

/**
 * Builds the fretboard screen: header icons, slide arrows, bar buttons and a grid of 54
 * string/fret cells.
 */
public final class SoloLayout {
   private List cells;
   List fretList;
   float width;
   private float headerHeight;
   private float bodyHeight;
   private float headerRightWidth;
   private float iconSize;
   /**
    * Set only in the constructor, when the icon row does not fit the free width; otherwise it
    * keeps its default of false.
    */
   boolean narrow;
   private float iconTop;
   NoteTouchListener listener;
   NoteTextures resources;
   SoloActions controller;
   RecordingActions recorder;
   private float arrowHeight;
   private float arrowWidth;
   private float rowHeight;
   private float centerWidth;
   float overlayHeight;
   float overlayWidth;
   float overlayTop;
   b header;
   b logo;
   b configButton;
   b backButton;
   b plusButton;
   b recordButton;
   b stopButton;
   b playButton;
   b recordInactiveButton;
   b background1;
   b background2;
   b slideLeft;
   b slideRight;
   b barButton;
   b barButton2;

   /**
    * height must exceed headerUnits * unit, or bodyHeight turns negative and every row, arrow and
    * cell below flips above the header.
    */
   public SoloLayout(float width, float height, float unit, NoteTextures resources, SoloActions controller, RecordingActions recorder, NoteTouchListener listener, int reservedUnits, int headerUnits) {
      this.width = width;
      this.headerHeight = headerUnits * unit;
      this.bodyHeight = height - this.headerHeight;
      // Right header piece keeps a 410:90 ratio to the header height.
      this.headerRightWidth = headerUnits * 410.0F / 90.0F * unit;
      // The header icon row spans 3.79 iconSize, since play starts at 2.79 and is one iconSize
      // wide; e.g. header 40 gives iconSize 35.6 and a row about 134.9 wide.
      this.iconSize = this.headerHeight * 0.89F;
      // Width left for header icons after reservedUnits are taken out.
      float freeWidth = width - reservedUnits * unit;
      // shrink the header icons when the free width cannot hold them
      if(freeWidth < this.iconSize * 3.79) {
         // Set whenever the row would not fit, even if the size is not then reduced.
         this.narrow = true;
         float fittedSize = freeWidth / 2.79F;
         // Only shrinks. With iconSize 40 and freeWidth 120, fittedSize is about 43, so iconSize
         // stays 40.
         if(fittedSize < this.iconSize) {
            this.iconSize = fittedSize;
         }
      }

      // Computed after any shrink, so a reduced icon stays vertically centred in the header.
      this.iconTop = this.headerHeight / 2.0F - this.iconSize / 2.0F;
      this.listener = listener;
      this.resources = resources;
      this.controller = controller;
      this.recorder = recorder;
      // Arrows and bar are 11.16% of body height and centred at 7%, so they span about 1.42% to
      // 12.58% and stay inside row 0, which ends at about 14.29%.
      this.arrowHeight = this.bodyHeight * 0.1116F;
      this.arrowWidth = width * 0.06F;
      // Seven equal rows: row 0 holds the arrows and bar, rows 1-6 the strings.
      this.rowHeight = this.bodyHeight / 7.0F;
      // The let-ring bar is a quarter of the width, centred at half width; with width 800 it spans
      // 300 to 500.
      this.centerWidth = width * 0.25F;
      // The overlay spans 41.86% to 72.09% of body height below the header and is 5.75% of the
      // width.
      this.overlayHeight = this.bodyHeight * 0.3023F;
      this.overlayWidth = width * 0.0575F;
      this.overlayTop = this.headerHeight + this.bodyHeight * 0.4186F;
      this.header = new b(0.0F, 0.0F, this.width, this.headerHeight, this.resources.headerTexture);
      this.header.F = true;
      // Right-aligned, so its right edge lands exactly at width.
      this.logo = new b(this.width - this.headerRightWidth, 0.0F, this.headerRightWidth, this.headerHeight, this.resources.logoTexture);
      this.logo.F = true;
      // Header icons sit side by side from the left with no gaps: config at 0 with width 0.79,
      // back at 0.79, plus, record and stop at 1.79, and play at 2.79 iconSize.
      this.configButton = new FretboardTouchE(this, 0.0F * this.iconSize, this.iconTop, 0.79F * this.iconSize, this.iconSize, this.resources.configTexture);
      this.configButton.F = true;
      this.backButton = new FretboardTouchA(this, 0.79F * this.iconSize, this.iconTop, this.iconSize, this.iconSize, this.resources.backTexture);
      this.backButton.F = true;
      this.plusButton = new FretboardTouchN(this, 1.79F * this.iconSize, this.iconTop, this.iconSize, this.iconSize, this.resources.plusTexture);
      this.plusButton.F = true;
      // The plus, record and stop buttons share one rectangle at 1.79 icon sizes.
      this.recordButton = new FretboardTouchM(this, 1.79F * this.iconSize, this.iconTop, this.iconSize, this.iconSize, this.resources.recordActiveTexture);
      this.recordButton.F = true;
      this.stopButton = new FretboardTouchL(this, 1.79F * this.iconSize, this.iconTop, this.iconSize, this.iconSize, this.resources.stopTexture);
      this.stopButton.F = true;
      this.playButton = new FretboardTouchK(this, 2.79F * this.iconSize, this.iconTop, this.iconSize, this.iconSize, this.resources.playTexture);
      this.playButton.F = true;
      // Shares the rectangle of playButton, so the two overlap.
      this.recordInactiveButton = new b(this.iconSize * 2.79F, this.iconTop, this.iconSize, this.iconSize, this.resources.recordInactiveTexture);
      this.recordInactiveButton.F = true;
      this.background1 = new b(0.0F, this.headerHeight, this.width, this.bodyHeight, this.resources.background1Texture);
      this.background1.F = true;
      // Same rectangle as background1.
      this.background2 = new b(0.0F, this.headerHeight, this.width, this.bodyHeight, this.resources.background2Texture);
      this.background2.F = true;
      // Arrows are centred at 5% and 95% of width and 7% of body height.
      float leftX = this.width * 0.05F - this.arrowWidth / 2.0F;
      float leftY = this.bodyHeight * 0.07F - this.arrowHeight / 2.0F + this.headerHeight;
      float leftWidth = this.arrowWidth;
      float leftHeight = this.arrowHeight;
      b left = new FretboardStringTouchC(this, leftX, leftY, leftWidth, leftHeight, this.resources.leftArrowTexture);
      this.slideLeft = left;
      this.slideLeft.F = true;
      // With width 800 and arrowWidth 48, the left arrow spans 16 to 64 and the right arrow 736 to
      // 784, mirror images about the centre.
      float rightX = this.width * 0.95F - this.arrowWidth / 2.0F;
      float rightY = this.bodyHeight * 0.07F - this.arrowHeight / 2.0F + this.headerHeight;
      float rightWidth = this.arrowWidth;
      float rightHeight = this.arrowHeight;
      b right = new FretboardStringTouchB(this, rightX, rightY, rightWidth, rightHeight, this.resources.rightArrowTexture);
      this.slideRight = right;
      this.slideRight.F = true;
      // Needs rowHeight, width and resources set above.
      this.buildCells();
      float barX = this.width * 0.5F - this.centerWidth / 2.0F;
      float barY = this.bodyHeight * 0.07F - this.arrowHeight / 2.0F + this.headerHeight;
      float barWidth = this.centerWidth;
      float barHeight = this.arrowHeight;
      b bar = new FretboardTouchD2(this, barX, barY, barWidth, barHeight, this.resources.letRingOnTexture);
      this.barButton = bar;
      this.barButton.F = true;
      float bar2X = this.width * 0.5F - this.centerWidth / 2.0F;
      float bar2Y = this.bodyHeight * 0.07F - this.arrowHeight / 2.0F + this.headerHeight;
      float bar2Width = this.centerWidth;
      float bar2Height = this.arrowHeight;
      // Same rectangle as barButton, both centred at half the width.
      b bar2 = new FretboardTouchD(this, bar2X, bar2Y, bar2Width, bar2Height, this.resources.letRingOffTexture);
      this.barButton2 = bar2;
      this.barButton2.F = true;
   }

   // one cell for each string (1-6) and fret (0-8)
   private void buildCells() {
      // Called only from the constructor; the fresh list ends up holding 6 strings times 9 frets,
      // 54 cells.
      this.cells = new ArrayList();

      for(int string = 1; string <= 6; ++string) {
         for(int fret = 0; fret <= 8; ++fret) {
            // String 1 starts one row below the header, leaving row 0 free.
            float top = string * this.rowHeight + this.headerHeight;
            // With body 700, rowHeight is 100, so string 6 spans header+600 to header+700 and ends
            // exactly at the bottom of the body.
            float cellHeight = this.rowHeight;
            float cellWidth = 0.0F;
            float left = 0.0F;
            // Fret boundaries are fixed fractions of width at 0, 13.5, 26.5, 38.875, 50.375,
            // 61.25, 71.5, 81.25, 90.5 and 99%. Each cell starts at the previous boundary, so
            // cells tile without gaps while widths shrink from 13.5% for fret 0 to 8.5% for fret
            // 8; with width 800, fret 3 starts at 311 and is 92 wide.
            switch(fret) {
            case 0:
               cellWidth = 0.135F * this.width;
               left = 0.0F;
               break;
            case 1:
               left = 0.135F * this.width;
               cellWidth = 0.265F * this.width - left;
               break;
            case 2:
               left = 0.265F * this.width;
               cellWidth = 0.38875F * this.width - left;
               break;
            case 3:
               left = 0.38875F * this.width;
               cellWidth = 0.50375F * this.width - left;
               break;
            case 4:
               left = 0.50375F * this.width;
               cellWidth = 0.6125F * this.width - left;
               break;
            case 5:
               left = 0.6125F * this.width;
               cellWidth = 0.715F * this.width - left;
               break;
            case 6:
               left = 0.715F * this.width;
               cellWidth = 0.8125F * this.width - left;
               break;
            case 7:
               left = 0.8125F * this.width;
               cellWidth = 0.905F * this.width - left;
               break;
            case 8:
               left = 0.905F * this.width;
               // Last fret ends at 99% of width, leaving a 1% margin on the right.
               cellWidth = 0.99F * this.width - left;
            }

            // Every cell uses brightnessTexture and keeps its own string and fret numbers.
            StrumSlot cell = new StrumSlot(left, top, cellWidth, cellHeight, this.resources.brightnessTexture, string, fret);
            // Cells are stored string-major, so cell index = (string - 1) * 9 + fret.
            this.cells.add(cell);
         }
      }

   }

   /**
    * Valid indices are 0-53, e.g. string 2, fret 3 gives 12; any other index throws
    * IndexOutOfBoundsException.
    */
   public final b getSprite(int index) {
      // The cast holds because buildCells stores only StrumSlot objects in cells.
      return ((StrumSlot)this.cells.get(index)).touchArea;
   }
}
