/*
 * Plays back a recording held as text, one event per line, on the thread that PlaybackStarter
 * creates. Each line goes through the owner's parseTimestamp, parseFirstValue and
 * parseSecondValue. When the time since timestampOffset reaches a line's timestamp, that event
 * fires and the next line is loaded. The loop polls owner.now() until owner.playing is false,
 * which this method sets after the last line.
 */
package br.com.dradenia.realguitar1;

final class PlaybackRunner implements Runnable {

    final PlaybackStarter starter;

    PlaybackRunner(PlaybackStarter starter) {
        this.starter = starter;
    }

    @Override
    public final void run() {
        String eventString = this.starter.notes;
        // Lines are split on the platform line separator, so the stored text must use that same
        // separator.
        String[] arrOfStr = eventString.split(System.getProperty("line.separator"));
        long length = (long) arrOfStr.length;
        if (length > 0) {
            long nextEvent = starter.owner.parseTimestamp(arrOfStr[0]);
            int soundToEvent = this.starter.owner.parseFirstValue(arrOfStr[0]);
            int extraValue = this.starter.owner.parseSecondValue(arrOfStr[0]);
            starter.owner.timestampOffset = starter.owner.now();
            // i counts the lines already loaded, and line var - 1 is loaded next. With three
            // lines, once the third fires, var is 4, which is above the length 3, so playing turns
            // false.
            int i = 1;
            while (starter.owner.playing) {
                if (starter.owner.now() - starter.owner.timestampOffset >= nextEvent) {
                    if (soundToEvent == 0) {
                        // an event without a sound marks the end; restart from the top when repeating
                        if (Settings.repeatEnabled) {
                            starter.owner.timestampOffset = starter.owner.now();
                            i = 0;
                        }
                    } else {
                        starter.owner.eventHandler.playNoteAt(soundToEvent, extraValue, false);
                    }

                    int var = i + 1;
                    if ((long) var > length) {
                        starter.owner.playing = false;
                    } else {
                        nextEvent = starter.owner.parseTimestamp(arrOfStr[var - 1]);
                        soundToEvent = starter.owner.parseFirstValue(arrOfStr[var - 1]);
                        extraValue = starter.owner.parseSecondValue(arrOfStr[var - 1]);
                        i = var;
                    }
                }
            }
        }
        // Unless a recording is in progress, recordingScene gets a(false) and goes to scene.b.
        // idleScene gets a(true) and goes to scene.a only when idleScene.a() is false, so it is
        // not passed twice.
        if (!starter.owner.recording) {
            starter.owner.recordingScene.a(false);
            starter.owner.scene.b((org.anddev.andengine.d.c.e) starter.owner.recordingScene);
            if (!starter.owner.idleScene.a()) {
                starter.owner.idleScene.a(true);
                starter.owner.scene.a((org.anddev.andengine.d.c.e) starter.owner.idleScene);
            }
        }
    }
}
