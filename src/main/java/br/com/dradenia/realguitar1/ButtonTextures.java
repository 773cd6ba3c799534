package br.com.dradenia.realguitar1;

import org.anddev.andengine.opengl.c.c.b;

/**
 * Twelve texture fields, all null until assigned from outside this class.
 */
public final class ButtonTextures {

    b texa;

    b texb;

    b texc;

    b texd;

    b texe;

    b texf;

    b texg;

    b texh;

    b texi;

    b texj;

    b texk;

    b texl;

    public ButtonTextures() {
    }
}
