package br.com.dradenia.realguitar1;

/**
 * Each method is a separate outcome, and every implementer must handle all five
 */
public interface ExitListener {
	void onExit();

	void onCancel();

	void onSave();

	void onDismiss();

	void onReset();
}
