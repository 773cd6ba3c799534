/*
 * Wraps one call, activity.setAdVisible(true), as a Runnable.
 */
package br.com.dradenia.realguitar1;

final class RefreshRunnable implements Runnable {

    final SoloActivity activity;

    RefreshRunnable(SoloActivity soloActivity) {
        this.activity = soloActivity;
    }

    @Override
    public final void run() {
        this.activity.setAdVisible(true);
    }
}
