package br.com.dradenia.realguitar1;

/**
 * Lifecycle calls for a player: start2, onNextFret, onPreviousFret, resume, reset and release.
 */
public interface PlaybackControl {

    void start2();

    void onNextFret();

    void onPreviousFret();

    void resume();

    void reset();

    void release();
}
