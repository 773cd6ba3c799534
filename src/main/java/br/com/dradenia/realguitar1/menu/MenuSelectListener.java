/*
 * Callback that MenuDialog calls once per tap, after the popup is dismissed.
 */
package br.com.dradenia.realguitar1.menu;

/**
 * Receives the id of the menu item that was tapped.
 */
public interface MenuSelectListener {

    void onSelect(int id);
}
