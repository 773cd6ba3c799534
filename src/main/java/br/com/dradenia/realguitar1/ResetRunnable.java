package br.com.dradenia.realguitar1;

/**
 * Reloads the sounds, hides the ad, then calls start2. load must stay before start2.
 */
final class ResetRunnable implements Runnable {

    final SoloActivity activity;

    ResetRunnable(SoloActivity soloActivity) {
        this.activity = soloActivity;
    }

    @Override
    public final void run() {
        this.activity.soundManager.load();
        this.activity.setAdVisible(false);
        this.activity.start2();
    }
}
