/*
 * Computes the main menu's geometry from width, height, a unit and a header unit count, then
 * creates every piece as a b with F set and keeps it in a package field. The height splits into a
 * header of headerUnits * unit and a body that fills the rest, and every option row sits at a
 * fraction of body height below the header. Each left-column option gets an indicator from an "on"
 * texture and a touch subclass from an "off" texture over the same rectangle. Touch subclasses
 * keep this layout and reach panel only when touched; nothing here attaches or draws the pieces.
 */
package br.com.dradenia.realguitar1;

import org.anddev.andengine.d.e.b;

/**
 * Builds the header, body and touch sprites of the neck screen from one size unit.
 */
public final class MenuLayout {
   private float width;
   private float headerHeight;
   private float bodyHeight;
   private float headerRightWidth;
   private float iconSize;
   private float iconTop;
   private ButtonTextures textures;
   /**
    * The touch subclasses read this on each touch rather than copying it, so assigning a new value
    * redirects later touches.
    */
   MenuActions panel;
   private float optionWidth;
   private float optionHeight;
   b header;
   b headerRight;
   b body;
   b configButton;
   b firstModeIndicator;
   b firstModeButton;
   b secondModeIndicator;
   b secondModeButton;
   b thirdModeIndicator;
   b thirdModeButton;
   b soloButton;
   b chordsButton;

   /**
    * headerUnits 0 gives a zero-height header and a zero iconSize, so the config button has no
    * area and the body takes the whole height.
    */
   public MenuLayout(float width, float height, float unit, ButtonTextures textures, MenuActions panel, int headerUnits) {
      this.width = width;
      this.headerHeight = headerUnits * unit;
      // Negative when headerUnits * unit exceeds height, which inverts every body-relative
      // position below.
      this.bodyHeight = height - this.headerHeight;
      // Keeps a 410:90 width-to-height ratio with the header, e.g. headerUnits 2, unit 10 gives
      // height 20, width about 91.1.
      this.headerRightWidth = headerUnits * 410.0F / 90.0F * unit;
      // The icon takes 89% of header height, leaving 5.5% of it above and below once centred.
      this.iconSize = this.headerHeight * 0.89F;
      // Centres the icon vertically: header 20, icon 17.8, top 1.1.
      this.iconTop = this.headerHeight / 2.0F - this.iconSize / 2.0F;
      this.textures = textures;
      this.panel = panel;
      // Every option is 45% of width by 17.44% of body height; with width 800 and body 400 that is
      // 360 by about 69.8.
      this.optionWidth = width * 0.45F;
      this.optionHeight = this.bodyHeight * 0.1744F;
      org.anddev.andengine.opengl.c.c.b headerTexture = this.textures.header;
      this.header = new b(0.0F, 0.0F, this.width, this.headerHeight, headerTexture);
      this.header.F = true;
      org.anddev.andengine.opengl.c.c.b headerRightTexture = this.textures.logo;
      // Right-aligned, so it ends exactly at the screen width.
      this.headerRight = new b(this.width - this.headerRightWidth, 0.0F, this.headerRightWidth, this.headerHeight, headerRightTexture);
      this.headerRight.F = true;
      org.anddev.andengine.opengl.c.c.b bodyTexture = this.textures.menuBackground;
      // The body starts where the header ends and spans bodyHeight, so together the two cover
      // exactly the given height.
      this.body = new b(0.0F, this.headerHeight, this.width, this.bodyHeight, bodyTexture);
      this.body.F = true;
      org.anddev.andengine.opengl.c.c.b openTexture = this.textures.configButton;
      // x is zero times iconSize, so the button always sits at the left edge; its width is 0.79 of
      // iconSize, e.g. 17.8 high gives about 14.06 wide.
      this.configButton = new MenuConfigTouch(this, 0.0F * this.iconSize, this.iconTop, 0.79F * this.iconSize, this.iconSize, openTexture);
      this.configButton.F = true;
      org.anddev.andengine.opengl.c.c.b frame0Texture = this.textures.violaoOnButton;
      // Left column starts at 2.5% of width; with 45% width it ends at 47.5%.
      this.firstModeIndicator = new b(this.width * 0.025F, this.headerHeight + this.bodyHeight * 0.3511F, this.optionWidth, this.optionHeight, frame0Texture);
      this.firstModeIndicator.F = true;
      org.anddev.andengine.opengl.c.c.b option0Texture = this.textures.violaoOffButton;
      // Covers the same rectangle as firstModeIndicator.
      this.firstModeButton = new MenuViolaoTouch(this, this.width * 0.025F, this.headerHeight + this.bodyHeight * 0.3511F, this.optionWidth, this.optionHeight, option0Texture);
      this.firstModeButton.F = true;
      org.anddev.andengine.opengl.c.c.b frame1Texture = this.textures.fenderOnButton;
      // Left rows start at 35.11%, 56.28% and 77.9% of the body; the first ends at 52.55%, leaving
      // a 3.73% gap before the second.
      this.secondModeIndicator = new b(this.width * 0.025F, this.headerHeight + this.bodyHeight * 0.5628F, this.optionWidth, this.optionHeight, frame1Texture);
      this.secondModeIndicator.F = true;
      org.anddev.andengine.opengl.c.c.b option1Texture = this.textures.fenderOffButton;
      // Covers the same rectangle as secondModeIndicator.
      this.secondModeButton = new MenuFenderTouch(this, this.width * 0.025F, this.headerHeight + this.bodyHeight * 0.5628F, this.optionWidth, this.optionHeight, option1Texture);
      this.secondModeButton.F = true;
      org.anddev.andengine.opengl.c.c.b frame2Texture = this.textures.gibsonOnButton;
      // Lowest row: 77.9% plus 17.44% height ends at 95.34% of the body.
      this.thirdModeIndicator = new b(this.width * 0.025F, this.headerHeight + this.bodyHeight * 0.779F, this.optionWidth, this.optionHeight, frame2Texture);
      this.thirdModeIndicator.F = true;
      org.anddev.andengine.opengl.c.c.b option2Texture = this.textures.gibsonOffButton;
      // Covers the same rectangle as thirdModeIndicator.
      this.thirdModeButton = new MenuGibsonTouch(this, this.width * 0.025F, this.headerHeight + this.bodyHeight * 0.779F, this.optionWidth, this.optionHeight, option2Texture);
      this.thirdModeButton.F = true;
      org.anddev.andengine.opengl.c.c.b upperRightTexture = this.textures.soloButton;
      // Right column starts at 52.5% of width and ends at 97.5%.
      this.soloButton = new MenuSoloTouch(this, this.width * 0.525F, this.headerHeight + this.bodyHeight * 0.4535F, this.optionWidth, this.optionHeight, upperRightTexture);
      this.soloButton.F = true;
      org.anddev.andengine.opengl.c.c.b lowerRightTexture = this.textures.chordsButton;
      // Right rows at 45.35% and 67.44% are offset from the left ones; solo ends at 62.79% and
      // chords at 84.88% of the body.
      this.chordsButton = new MenuChordsTouch(this, this.width * 0.525F, this.headerHeight + this.bodyHeight * 0.6744F, this.optionWidth, this.optionHeight, lowerRightTexture);
      this.chordsButton.F = true;
   }
}
