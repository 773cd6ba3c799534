/*
 * Holds eighteen package-private type-b fields, null until assigned because the constructor sets
 * nothing. The first nine names and the let-ring pair repeat in GuitarTextures, while the
 * background, arrow, brightness and two dot fields appear only here.
 */
package br.com.dradenia.realguitar1;

import org.anddev.andengine.opengl.c.c.b;

public final class NoteTextures {

    b headerTexture;

    b logoTexture;

    b configTexture;

    b backTexture;

    b plusTexture;

    b recordActiveTexture;

    b stopTexture;

    b playTexture;

    b recordInactiveTexture;

    b background1Texture;

    b background2Texture;

    b leftArrowTexture;

    b rightArrowTexture;

    b brightnessTexture;

    b letRingOnTexture;

    b letRingOffTexture;

    b dotTexture1;

    b dotTexture2;

    public NoteTextures() {
    }
}
