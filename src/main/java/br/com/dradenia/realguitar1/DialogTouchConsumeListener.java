/*
 * Returns true for every touch event, which consumes it so the view swallows touches instead of
 * passing them on. It never finishes the activity it holds.
 */
package br.com.dradenia.realguitar1;

import android.view.MotionEvent;
import android.view.View;

/**
 * Consumes touch events on the dialog
 */
final class DialogTouchConsumeListener implements android.view.View.OnTouchListener {

    final DialogActivity activity;

    DialogTouchConsumeListener(DialogActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
