/*
 * ChordsActivity implements these; its back() only finishes the screen and toggleLetRing() flips
 * let-ring.
 */
package br.com.dradenia.realguitar1;

/**
 * What the Chords screen's buttons do: the menu, back, the toolbar, the key picker and let-ring.
 */
public interface ChordsActions {
	void showMenu();

	void back();

	void showToolbar();

	void chooseKey();

	void toggleLetRing();
}
