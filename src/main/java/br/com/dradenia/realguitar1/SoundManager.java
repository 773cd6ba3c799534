/*
 * Plays six samples, one per string index 1 to 6, with pitch shifted through the playback rate.
 * load builds a new engine and loads the samples from path1 to path6, which must be set first.
 * release frees the engine, and load must run again before the next note. playNoteAt turns a
 * semitone count into a rate, decides whether to silence every sample or only the played one,
 * plays through playNote and reports the note to the listener.
 */
package br.com.dradenia.realguitar1;

import android.content.Context;

import java.io.IOException;
import java.util.Calendar;

import org.anddev.andengine.a.b.b;

public final class SoundManager {

    private org.anddev.andengine.a.b.a sound1;
    private org.anddev.andengine.a.b.a sound2;
    private org.anddev.andengine.a.b.a sound3;
    private org.anddev.andengine.a.b.a sound4;
    private org.anddev.andengine.a.b.a sound5;
    private org.anddev.andengine.a.b.a sound6;

    /**
     * One per sample, holding its three newest stream ids. load replaces all six, so a reload
     * starts new histories.
     */
    private IntTriple triple1;
    private IntTriple triple2;
    private IntTriple triple3;
    private IntTriple triple4;
    private IntTriple triple5;
    private IntTriple triple6;

    private org.anddev.andengine.a.b.c engine;
    private Context context;
    private RecordingActions listener;

    /**
     * Sample paths are read only by load, so changing one takes effect at the next load.
     */
    String path1;

    String path2;

    String path3;

    String path4;

    String path5;

    String path6;

    /**
     * Added to semitones by playNoteWithOffset, after 5 is subtracted.
     */
    int fretIndex;

    /**
     * Wall-clock time of the previous playNoteAt call. It starts at 0, so a first call with
     * loopEnabled false always falls outside the 100 ms window.
     */
    private long lastPlayMillis = 0;
    /**
     * When true, only force makes playNoteAt stop every sample.
     */
    boolean loopEnabled;

    public SoundManager(Context context, RecordingActions listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * stopFirst true silences this sample before replaying it. Both this method and stopAll are
     * synchronized on this instance, so two threads cannot interleave a rotation of the same
     * triple.
     */
    private synchronized void playNote(org.anddev.andengine.a.b.a sound, float rate, boolean stopFirst, IntTriple streams) {
        if (stopFirst) {
            sound.d();
        }
        // Maps Settings.volume linearly from 0 to 80 onto 0.2 to 1.0: 0 gives 0.2, 40 gives 0.6
        // and 80 gives 1.0. Values above 80 go past 1.0.
        float max = (((((float) Settings.volume) * 0.8f) / 80.0f) + 0.2f);
        int streamId = sound.a(max, max, rate);
        // keep the last three streams of this string and stop the oldest one
        int oldest = streams.third;
        streams.third = streams.second;
        streams.second = streams.first;
        streams.first = streamId;
        // For example, with 13, 12 and 11 held newest first, playing 14 leaves 14, 13 and 12, and
        // 11 is passed to engine.c.stop.
        this.engine.c.stop(oldest);
    }

    private synchronized void stopAll() {
        this.sound1.d();
        this.sound2.d();
        this.sound3.d();
        this.sound4.d();
        this.sound5.d();
        this.sound6.d();
    }

    /**
     * Paths are loaded in order. An IOException stops loading at that path, so that sample and
     * every later one keep their earlier value, which is null on a first load.
     */
    public final void load() {
        this.triple1 = new IntTriple();
        this.triple2 = new IntTriple();
        this.triple3 = new IntTriple();
        this.triple4 = new IntTriple();
        this.triple5 = new IntTriple();
        this.triple6 = new IntTriple();
        this.engine = new org.anddev.andengine.a.b.c((byte) 0);
        try {
            this.sound1 = b.a(this.engine, this.context, this.path1);
            this.sound2 = b.a(this.engine, this.context, this.path2);
            this.sound3 = b.a(this.engine, this.context, this.path3);
            this.sound4 = b.a(this.engine, this.context, this.path4);
            this.sound5 = b.a(this.engine, this.context, this.path5);
            this.sound6 = b.a(this.engine, this.context, this.path6);
        } catch (IOException e) {
        }
    }

    public final void playNoteWithOffset(int stringIndex, int semitones, boolean force) {
        // Shifts by fretIndex minus 5. Example: semitones 5 with fretIndex 0 plays at the
        // original pitch.
        playNoteAt(stringIndex, (semitones - 5) + this.fretIndex, force);
    }

    /**
     * The null check makes a second call do nothing. playNote reads engine, so notes can be played
     * again only after a new load.
     */
    public final void release() {
        if (this.engine != null) {
            this.engine.b();
            this.engine = null;
            System.gc();
        }
    }

    public final void playNoteAt(int stringIndex, int semitones, boolean force) {
        // rate ends up as pow on both branches below. For example, 12 semitones gives 2.0, -12
        // gives 0.5, 7 gives about 1.498 and 0 gives 1.0.
        float rate;
        boolean allStopped;
        // playback rate for a shift of the given number of semitones
        float pow = (float) Math.pow(1.0594631433486938d, (double) semitones);
        long timeInMillis = Calendar.getInstance().getTimeInMillis();
        // A forced play, or one without let-ring more than 100 ms after the last, stops all six
        // sounds first. Otherwise only the chosen string's sound is stopped. lastPlayMillis is
        // updated on every call, so closely spaced notes stay inside the window.
        if ((!this.loopEnabled && timeInMillis - this.lastPlayMillis > 100) || force) {
            stopAll();
            allStopped = true;
            rate = pow;
        } else {
            allStopped = false;
            rate = pow;
        }
        this.lastPlayMillis = timeInMillis;
        // When every sample has just been stopped, stopFirst is false, so playNote does not stop
        // the chosen one a second time.
        boolean stopFirst = !allStopped;
        // A stringIndex outside 1 to 6 plays nothing. The stop decision has still run,
        // lastPlayMillis is still updated, and the listener is still told.
        switch (stringIndex) {
            case 1:
                playNote(this.sound1, rate, stopFirst, this.triple1);
                break;
            case 2:
                playNote(this.sound2, rate, stopFirst, this.triple2);
                break;
            case 3:
                playNote(this.sound3, rate, stopFirst, this.triple3);
                break;
            case 4:
                playNote(this.sound4, rate, stopFirst, this.triple4);
                break;
            case 5:
                playNote(this.sound5, rate, stopFirst, this.triple5);
                break;
            case 6:
                playNote(this.sound6, rate, stopFirst, this.triple6);
                break;
        }
        // listener can be null as passed to the constructor. Otherwise it hears every call,
        // including forced ones and out-of-range indices.
        if (this.listener != null) {
            this.listener.onNotePlayed(stringIndex, semitones);
        }
    }
}
