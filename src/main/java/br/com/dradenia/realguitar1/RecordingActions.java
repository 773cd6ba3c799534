/*
 * onNotePlayed passes a string and a semitone count, while start, stop and open take no arguments,
 * so any recording state lives in the implementer.
 */
package br.com.dradenia.realguitar1;

/**
 * A screen that records: SoundManager reports each note played, and the record, stop and
 * recordings buttons call the other three.
 */
public interface RecordingActions {
	public abstract void onNotePlayed(int string, int semitones);

	public abstract void startRecording();

	public abstract void stopRecording();

	public abstract void openRecordings();
}
