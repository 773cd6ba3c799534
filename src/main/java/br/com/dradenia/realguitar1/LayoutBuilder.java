/*
 * Each run passes scene objects to rootScene. The first run, while sceneReady is true, adds the
 * header and controls once; later runs take the other branch. Both paths then add the fret content
 * chosen by fretIndex. It reads fretIndex, sceneReady, loopEnabled and scene from SoloActivity and
 * leaves a new fretList in scene. fretIndex picks the backgrounds and slide buttons, plus nine
 * entries of a marker table.
 */
package br.com.dradenia.realguitar1;

import java.util.ArrayList;

import org.anddev.andengine.d.c_2;
import org.anddev.andengine.d.e.b;

/**
 * Rebuilds the fretboard for the current fretIndex. When sceneReady is false, the previous
 * markers, sprites 0 to 53, slide buttons, backgrounds and bar button first go through
 * rootScene.d and rootScene.b. The same objects are then passed again to rootScene.c and
 * rootScene.a.
 */
final class LayoutBuilder implements Runnable {

    final SoloActivity activity;

    LayoutBuilder(SoloActivity soloActivity) {
        this.activity = soloActivity;
    }

    @Override
    public final void run() {
        // The compact layout uses only plusButton. Otherwise stopButton, recordButton,
        // recordInactiveButton and playButton are used.
        if (activity.sceneReady) {
            // Header, logo, config, back and the layout's buttons are passed to c only on this
            // path and never to d on the other. They are therefore not added again while
            // sceneReady stays false. Of header, logo, config and back, only config and back also
            // go to rootScene.a.
            activity.rootScene.c(activity.scene.header);
            activity.rootScene.c(activity.scene.logo);
            activity.rootScene.c(activity.scene.configButton);
            activity.rootScene.a((org.anddev.andengine.d.c.e) activity.scene.configButton);
            activity.rootScene.c(activity.scene.backButton);
            activity.rootScene.a((org.anddev.andengine.d.c.e) activity.scene.backButton);
            if (activity.scene.narrow) {
                activity.rootScene.c(activity.scene.plusButton);
                activity.rootScene.a((org.anddev.andengine.d.c.e) activity.scene.plusButton);
            } else {
                activity.rootScene.c(activity.scene.stopButton);
                // Of the four wide-layout controls, only recordButton and playButton are also
                // passed to rootScene.a. stopButton gets a(false) and recordButton gets a(true) on
                // themselves.
                activity.scene.stopButton.a(false);
                activity.rootScene.c(activity.scene.recordButton);
                activity.scene.recordButton.a(true);
                activity.rootScene.a((org.anddev.andengine.d.c.e) activity.scene.recordButton);
                activity.rootScene.c(activity.scene.recordInactiveButton);
                activity.rootScene.c(activity.scene.playButton);
                activity.rootScene.a((org.anddev.andengine.d.c.e) activity.scene.playButton);
            }
            // Cleared so that the next run takes the branch below, which expects the fret content
            // added at the end of this run.
            activity.sceneReady = false;
        } else {
            // The old markers must go through d before fretList is replaced further down, because
            // the new list holds no reference to them.
            if (activity.scene.fretList != null) {
                for (int i = 0; i < activity.scene.fretList.size(); i++) {
                    activity.rootScene.d((c_2) activity.scene.fretList.get(i));
                }
            }
            // All 54 sprites, 0 to 53, go to c and a again at the end of every run, so each later
            // run first passes every one of them to d and b.
            for (int i2 = 0; i2 <= 53; i2++) {
                activity.rootScene.d(activity.scene.getSprite(i2));
                activity.rootScene.b((org.anddev.andengine.d.c.e) activity.scene.getSprite(i2));
            }
            // slideLeft, slideRight and the two backgrounds go to c only for some fretIndex
            // values. Each is therefore passed to d only when rootScene.b returns zero or more for
            // it.
            if (activity.rootScene.b((c_2) activity.scene.slideLeft) >= 0) {
                activity.rootScene.b((org.anddev.andengine.d.c.e) activity.scene.slideLeft);
                activity.rootScene.d(activity.scene.slideLeft);
            }
            if (activity.rootScene.b((c_2) activity.scene.background2) >= 0) {
                activity.rootScene.d(activity.scene.background2);
            }
            if (activity.rootScene.b((c_2) activity.scene.slideRight) >= 0) {
                activity.rootScene.b((org.anddev.andengine.d.c.e) activity.scene.slideRight);
                activity.rootScene.d(activity.scene.slideRight);
            }
            if (activity.rootScene.b((c_2) activity.scene.background1) >= 0) {
                activity.rootScene.d(activity.scene.background1);
            }
            // Relies on rootScene holding the bar button that loopEnabled names now.
            // VisibilitySwapRunnable swaps the pair by the same rule when the flag flips.
            if (activity.loopEnabled) {
                activity.rootScene.d(activity.scene.barButton);
                activity.rootScene.b((org.anddev.andengine.d.c.e) activity.scene.barButton);
            } else {
                activity.rootScene.d(activity.scene.barButton2);
                activity.rootScene.b((org.anddev.andengine.d.c.e) activity.scene.barButton2);
            }
        }
        // fretIndex 0 shows background1 and no slideLeft; 1 to 8 show background2 with both
        // slides; 9 shows background2 and slideLeft but no slideRight. For example, fretIndex 4
        // passes background2, slideLeft and slideRight to c.
        if (activity.fretIndex == 0) {
            activity.rootScene.c(activity.scene.background1);
        }
        if (activity.fretIndex > 0) {
            activity.rootScene.c(activity.scene.background2);
            activity.rootScene.c(activity.scene.slideLeft);
            activity.rootScene.a((org.anddev.andengine.d.c.e) activity.scene.slideLeft);
        }
        if (activity.fretIndex < 9) {
            activity.rootScene.c(activity.scene.slideRight);
            activity.rootScene.a((org.anddev.andengine.d.c.e) activity.scene.slideRight);
        }

        SoloLayout layout = activity.scene;
        final int fretIndex = activity.fretIndex;
        layout.fretList = new ArrayList<>();

        // 1 = single fret marker, 2 = double fret marker
        int[] markers = new int[]{
                0, 0, 0, 1, 0, 1, 0, 1, 0,
                1, 0, 0, 2, 0, 0, 1, 0, 1
        };

        // Each slot 0 to 8 has a fixed x as a fraction of layout.width. The gaps shrink toward the
        // right, from 0.1338 of the width between slots 0 and 1 to 0.0887 between slots 7 and 8.
        for (int slot = 0; slot <= 8; slot++) {
            float x;
            switch (slot) {
                case 1:
                    x = 0.1725f * layout.width;
                    break;
                case 2:
                    x = 0.2987f * layout.width;
                    break;
                case 3:
                    x = 0.4175f * layout.width;
                    break;
                case 4:
                    x = 0.53f * layout.width;
                    break;
                case 5:
                    x = 0.6362f * layout.width;
                    break;
                case 6:
                    x = 0.7362f * layout.width;
                    break;
                case 7:
                    x = 0.83f * layout.width;
                    break;
                case 8:
                    x = 0.9187f * layout.width;
                    break;
                case 0:
                    x = 0.0387f * layout.width;
                    break;
                default:
                    x = 0.0f;
                    break;
            }
            // fretIndex + slot indexes the eighteen-entry table, so fretIndex must stay within 0
            // to 9 (9 + 8 = 17). With fretIndex 0, entries 0 to 8 put single markers at slots 3, 5
            // and 7, at 0.4175, 0.6362 and 0.83 of the width. With fretIndex 4, slot 8 reads entry
            // 12, a double marker at 0.9187.
            int markerType = markers[fretIndex + slot];
            if (markerType == 1) {
                // Type 1 markers use dotTexture1 and type 2 markers use dotTexture2, with the same
                // position and size.
                org.anddev.andengine.d.d.c marker = new b(x, layout.overlayTop, layout.overlayWidth, layout.overlayHeight, layout.resources.dotTexture1);
                marker.F = true;
                layout.fretList.add(marker);
            } else if (markerType == 2) {
                org.anddev.andengine.d.d.c marker = new b(x, layout.overlayTop, layout.overlayWidth, layout.overlayHeight, layout.resources.dotTexture2);
                marker.F = true;
                layout.fretList.add(marker);
            }
        }

        if (activity.scene.fretList != null) {
            for (int i = 0; i < activity.scene.fretList.size(); i++) {
                activity.rootScene.c((c_2) activity.scene.fretList.get(i));
            }
        }

        // Sprites come after the markers and a bar button comes last, and every run ends in
        // exactly one of the two bar-button branches.
        for (int iz = 0; iz <= 53; iz++) {
            activity.rootScene.c(activity.scene.getSprite(iz));
            activity.rootScene.a((org.anddev.andengine.d.c.e) activity.scene.getSprite(iz));
        }
        // The return keeps barButton2 out, so only one bar button goes to c and a per run.
        if (activity.loopEnabled) {
            activity.rootScene.c(activity.scene.barButton);
            activity.rootScene.a((org.anddev.andengine.d.c.e) activity.scene.barButton);
            return;
        }
        activity.rootScene.c(activity.scene.barButton2);
        activity.rootScene.a((org.anddev.andengine.d.c.e) activity.scene.barButton2);
    }
}
