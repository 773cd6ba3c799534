/*
 * Negative-button handler of the rename dialog. It cancels the dialog, so the file and the name
 * list stay as they were.
 */
package br.com.dradenia.realguitar1;

import android.content.DialogInterface;

final class RenameCancelListener implements DialogInterface.OnClickListener {
	final RenameClickListener clickListener;

	RenameCancelListener(RenameClickListener renameclicklistener) {
		clickListener = renameclicklistener;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		dialoginterface.cancel();
	}
}
