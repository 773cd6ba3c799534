/*
 * Every callback takes no arguments and returns nothing, so any fret or let-ring state lives in
 * the implementer.
 */
package br.com.dradenia.realguitar1;

/**
 * What the Solo screen's buttons do: back, the fret arrows, let-ring, the menu and the toolbar.
 */
public interface SoloActions {

    void back();

    void onNextFret();

    void onPreviousFret();

    void toggleLetRing();

    void showMenu();

    void showToolbar();
}
