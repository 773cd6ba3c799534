/*
 * Shows or hides the activity's loading ProgressDialog, creating one only when the progressDialog
 * field is empty.
 */
package br.com.dradenia.realguitar1;

import android.app.ProgressDialog;

final class UiUpdateRunnable implements Runnable {
	final ChordsActivity activity;
	final Boolean show;

	UiUpdateRunnable(ChordsActivity activity, Boolean show) {
		this.activity = activity;
		this.show = show;
	}

	@Override
	public final void run() {
		// show is unboxed here, so a null Boolean would throw NullPointerException.
		if (this.show) {
			if (this.activity.progressDialog == null) {
				String loadingMessage = this.activity.getResources().getString(R.string.dialog_loading);
				this.activity.progressDialog = ProgressDialog.show(this.activity, "", loadingMessage);
			}
		}
		else if (this.activity.progressDialog != null) {
			try {
				// A dialog still showing is dismissed; errors from dismiss are dropped
				if (this.activity.progressDialog.isShowing()) {
					this.activity.progressDialog.dismiss();
				}
				// Clearing the field lets the next show create a new dialog; if dismiss throws,
				// the field keeps the old dialog.
				this.activity.progressDialog = null;
			}
			catch (Exception e) {

			}
		}
	}
}
