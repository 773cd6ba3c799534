package br.com.dradenia.realguitar1;

/**
 * Fret navigation and stop callbacks; onSelectFret takes the target fret number.
 */
public interface PlaybackCallbacks {

    void onStopPlayback();

    void onSelectFret(int fret);

    void onNextFret();

    void onPreviousFret();
}
