/*
 * Finishes the DialogActivity on any touch event, a press included. It returns false, so the event
 * is not consumed and the view's own touch handling still runs.
 */
package br.com.dradenia.realguitar1;

import android.view.MotionEvent;
import android.view.View;

/**
 * Closes the dialog when touched
 */
final class DialogTouchCloseListener implements android.view.View.OnTouchListener {

    final DialogActivity activity;

    DialogTouchCloseListener(DialogActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        activity.finish();
        return false;
    }
}
