package br.com.dradenia.realguitar1;

/**
 * Lifecycle calls for a player: start, stop, pause, resume, reset and release.
 */
public interface PlaybackControl {

    void start2();

    void onNextFret();

    void onPreviousFret();

    void resume();

    void reset();

    void release();
}
