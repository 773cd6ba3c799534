/*
 * When run, starts a new thread running PlaybackRunner over the stored notes text, so the polling
 * loop stays off the calling thread. owner is the RecordingManager that the loop reads and
 * updates.
 */
package br.com.dradenia.realguitar1;

final class PlaybackStarter implements Runnable {

    final RecordingManager owner;
    final String notes;

    PlaybackStarter(RecordingManager manager, String data) {
        this.owner = manager;
        this.notes = data;
    }

    @Override
    public final void run() {
        Thread thread = new Thread(new PlaybackRunner(this));
        thread.start();
    }

}
