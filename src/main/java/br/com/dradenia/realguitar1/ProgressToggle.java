/*
 * Shows or hides the activity's loading dialog according to show. The dialog is kept in
 * activity.loadingDialog so that a later instance can find and dismiss it.
 */
package br.com.dradenia.realguitar1;

import android.app.ProgressDialog;

final class ProgressToggle implements Runnable {

    final SoloActivity activity;
    final Boolean show;

    ProgressToggle(SoloActivity soloActivity, Boolean show) {
        this.activity = soloActivity;
        this.show = show;
    }

    @Override
    public final void run() {
        // show is a Boolean that is unboxed here, so a null value throws NullPointerException.
        if (this.show) {
            // While a dialog is stored, another show request does nothing, so repeated requests do
            // not stack dialogs.
            if (activity.loadingDialog == null) {
                String string = activity.getResources().getString(R.string.dialog_loading);
                activity.loadingDialog = ProgressDialog.show(
                        activity, "", string);
            }
        } else if (activity.loadingDialog != null) {
            try {
                // A dialog still showing is dismissed. Exceptions from the dialog are swallowed.
                if (activity.loadingDialog.isShowing()) {
                    activity.loadingDialog.dismiss();
                }
                // Clearing the field lets the next show request build a new dialog.
                activity.loadingDialog = null;
            } catch (Exception workPlz) {
            }
        }
    }
}
