package br.com.dradenia.realguitar1;

/**
 * Each method is a separate outcome, and every implementer must handle all five
 */
public interface ExitListener {
	void onToggleTouched();

	void onPlayTouched();

	void onRecordTouched();

	void onSlideRight();

	void onSlideLeft();
}
