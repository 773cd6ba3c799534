/*
 * Puts whichever of barButton and barButton2 matches activity.loopEnabled into rootScene, passing
 * it to c and a after passing the other to d and b. LayoutBuilder uses the same pairing when it
 * rebuilds the fretboard, so the two stay in step. Any exception from these calls is caught and
 * dropped.
 */
package br.com.dradenia.realguitar1;

final class VisibilitySwapRunnable implements Runnable {

    final SoloActivity activity;

    VisibilitySwapRunnable(SoloActivity soloActivity) {
        this.activity = soloActivity;
    }

    @Override
    public final void run() {
        try {
            if (this.activity.loopEnabled) {
                this.activity.rootScene.d(this.activity.scene.barButton2);
                this.activity.rootScene.b((org.anddev.andengine.d.c.e) this.activity.scene.barButton2);
                this.activity.rootScene.c(this.activity.scene.barButton);
                this.activity.rootScene.a((org.anddev.andengine.d.c.e) this.activity.scene.barButton);
                // The return stops the false-branch calls from undoing the swap that was just
                // made.
                return;
            }
            this.activity.rootScene.d(this.activity.scene.barButton);
            this.activity.rootScene.b((org.anddev.andengine.d.c.e) this.activity.scene.barButton);
            this.activity.rootScene.c(this.activity.scene.barButton2);
            this.activity.rootScene.a((org.anddev.andengine.d.c.e) this.activity.scene.barButton2);
        } catch (Exception e) {
        }
    }
}
