/*
 * Negative-button handler of the delete confirmation dialog. It only dismisses the dialog, so the
 * recording and the list stay unchanged.
 */
package br.com.dradenia.realguitar1;

import android.content.DialogInterface;

final class DeleteCancelListener implements DialogInterface.OnClickListener {
	final DeleteClickListener clickListener;

	DeleteCancelListener(DeleteClickListener deleteclicklistener) {
		clickListener = deleteclicklistener;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		dialoginterface.dismiss();
	}
}
