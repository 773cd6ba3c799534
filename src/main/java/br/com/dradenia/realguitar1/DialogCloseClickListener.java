/*
 * Finishes the DialogActivity it was built with on every click, so the view it is attached to
 * works as a close control for that screen.
 */
package br.com.dradenia.realguitar1;

import android.view.View;

/**
 * Closes the dialog when clicked
 */
final class DialogCloseClickListener implements android.view.View.OnClickListener {

    final DialogActivity activity;

    DialogCloseClickListener(DialogActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
