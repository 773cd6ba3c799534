/*
 * Holds twelve package-private type-b fields, each null until assigned because the constructor
 * sets nothing. Three names come as on and off pairs.
 */
package br.com.dradenia.realguitar1;

import org.anddev.andengine.opengl.c.c.b;

public final class ButtonTextures {

    b header;

    b logo;

    b configButton;

    b menuBackground;

    b violaoOnButton;

    b violaoOffButton;

    b fenderOnButton;

    b fenderOffButton;

    b gibsonOnButton;

    b gibsonOffButton;

    b soloButton;

    b chordsButton;

    public ButtonTextures() {
    }
}
