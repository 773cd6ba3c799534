package br.com.dradenia.realguitar1;

import org.anddev.andengine.opengl.c.c.b;

/**
 * Eighteen texture fields, all null after construction until package code assigns them.
 */
public final class NoteTextures {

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

    b texm;

    b texn;

    b texo;

    b texp;

    b texq;

    b texr;

    public NoteTextures() {
    }
}
