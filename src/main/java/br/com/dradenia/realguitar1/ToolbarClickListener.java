package br.com.dradenia.realguitar1;

import br.com.dradenia.realguitar1.menu.MenuSelectListener;

/**
 * Index 0 opens the recordings, 1 stops recording or playback and 2 starts recording. Every other
 * index is ignored.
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
                this.activity.soloPlayer.openRecordings();
                return;
            case 1:
                this.activity.soloPlayer.stopRecording();
                return;
            case 2:
                this.activity.soloPlayer.startRecording();
                return;
            default:
                return;
        }
    }
}
