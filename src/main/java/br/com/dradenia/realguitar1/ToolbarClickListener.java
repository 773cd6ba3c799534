package br.com.dradenia.realguitar1;

import br.com.dradenia.realguitar1.menu.MenuSelectListener;

/**
 * Index 0 stops soloPlayer, 1 pauses it and 2 resumes it. Every other index is ignored.
 */
final class ToolbarClickListener implements MenuSelectListener {

    final SoloActivity activity;

    ToolbarClickListener(SoloActivity soloActivity) {
        this.activity = soloActivity;
    }

    @Override
    public final void onSelect(int i) {
        switch (i) {
            case 0:
                this.activity.soloPlayer.stop();
                return;
            case 1:
                this.activity.soloPlayer.pause();
                return;
            case 2:
                this.activity.soloPlayer.resume();
                return;
            default:
                return;
        }
    }
}
