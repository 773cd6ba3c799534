package br.com.dradenia.realguitar1;

/**
 * Reloads the sounds, hides the loading dialog, then marks the assets loaded again. load must stay
 * before the flag is set.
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
        this.activity.assetsLoaded = true;
    }
}
