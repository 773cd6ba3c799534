/*
 * The fields fall into groups by name. There are nine for header, logo and controls, then strings,
 * a key button and a let-ring pair. These are followed by thirteen keyTexture fields numbered 1 to
 * 13, one cell, and eighty-four chordTexture fields numbered 0 to 83.
 */
package br.com.dradenia.realguitar1;

import org.anddev.andengine.opengl.c.c.b;

/**
 * Holds package-private texture fields that are assigned and read by other classes in the package.
 * The constructor sets nothing, so every field is null until assigned.
 */
public final class GuitarTextures {

    /**
     * The names headerTexture through recordInactiveTexture repeat in NoteTextures, so each holder
     * carries its own set of these nine.
     */
    b headerTexture;

    b logoTexture;

    b configTexture;

    b backTexture;

    b plusTexture;

    b recordActiveTexture;

    b stopTexture;

    b playTexture;

    b recordInactiveTexture;

    b stringsTexture;

    b keyButtonTexture;

    /**
     * letRingOnTexture and letRingOffTexture also appear under the same names in NoteTextures.
     */
    b letRingOnTexture;

    b letRingOffTexture;

    /**
     * The keyTexture run starts at 1 and ends at 13; there is no keyTexture0.
     */
    b keyTexture1;

    b keyTexture2;

    b keyTexture3;

    b keyTexture4;

    b keyTexture5;

    b keyTexture6;

    b keyTexture7;

    b keyTexture8;

    b keyTexture9;

    b keyTexture10;

    b keyTexture11;

    b keyTexture12;

    b keyTexture13;

    b cellTexture;

    /**
     * Unlike keyTexture, the chordTexture run starts at 0 and ends at 83, eighty-four fields in
     * all. They are separate fields rather than an array, so each one can be reached only by its
     * own name, never by a computed number.
     */
    b chordTexture0;

    b chordTexture1;

    b chordTexture2;

    b chordTexture3;

    b chordTexture4;

    b chordTexture5;

    b chordTexture6;

    b chordTexture7;

    b chordTexture8;

    b chordTexture9;

    b chordTexture10;

    b chordTexture11;

    b chordTexture12;

    b chordTexture13;

    b chordTexture14;

    b chordTexture15;

    b chordTexture16;

    b chordTexture17;

    b chordTexture18;

    b chordTexture19;

    b chordTexture20;

    b chordTexture21;

    b chordTexture22;

    b chordTexture23;

    b chordTexture24;

    b chordTexture25;

    b chordTexture26;

    b chordTexture27;

    b chordTexture28;

    b chordTexture29;

    b chordTexture30;

    b chordTexture31;

    b chordTexture32;

    b chordTexture33;

    b chordTexture34;

    b chordTexture35;

    b chordTexture36;

    b chordTexture37;

    b chordTexture38;

    b chordTexture39;

    b chordTexture40;

    b chordTexture41;

    b chordTexture42;

    b chordTexture43;

    b chordTexture44;

    b chordTexture45;

    b chordTexture46;

    b chordTexture47;

    b chordTexture48;

    b chordTexture49;

    b chordTexture50;

    b chordTexture51;

    b chordTexture52;

    b chordTexture53;

    b chordTexture54;

    b chordTexture55;

    b chordTexture56;

    b chordTexture57;

    b chordTexture58;

    b chordTexture59;

    b chordTexture60;

    b chordTexture61;

    b chordTexture62;

    b chordTexture63;

    b chordTexture64;

    b chordTexture65;

    b chordTexture66;

    b chordTexture67;

    b chordTexture68;

    b chordTexture69;

    b chordTexture70;

    b chordTexture71;

    b chordTexture72;

    b chordTexture73;

    b chordTexture74;

    b chordTexture75;

    b chordTexture76;

    b chordTexture77;

    b chordTexture78;

    b chordTexture79;

    b chordTexture80;

    b chordTexture81;

    b chordTexture82;

    b chordTexture83;

    public GuitarTextures() {
    }
}
