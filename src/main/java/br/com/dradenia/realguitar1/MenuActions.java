/*
 * Callback contract behind the menu's touch handlers; MenuLayout holds one as panel, and each
 * handler calls one method on it.
 */
package br.com.dradenia.realguitar1;

/**
 * What the main menu's buttons do; selectInstrument takes 0 (violão), 1 (Fender) or 2 (Gibson).
 */
public interface MenuActions {

    void openSolo();

    void selectInstrument(int instrument);

    void openChords();

    void showMenu();
}
