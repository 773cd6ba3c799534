/*
 * Callback taking a b object and an int. SoloActivity's onNoteTouch animates only for the values 1
 * and 2.
 */
package br.com.dradenia.realguitar1;

import org.anddev.andengine.d.e.b;

public interface NoteTouchListener {

    void onNoteTouch(b sprite, int value);
}
