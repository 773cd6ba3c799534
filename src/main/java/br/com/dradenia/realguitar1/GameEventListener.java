package br.com.dradenia.realguitar1;

/**
 * These names end in 2, so an Activity that implements this interface does not override onPause,
 * onResume or onStop.
 */
public interface GameEventListener {
	public abstract void onGameEvent(int i, int j);

	public abstract void onPause2();

	public abstract void onResume2();

	public abstract void onStop2();
}
