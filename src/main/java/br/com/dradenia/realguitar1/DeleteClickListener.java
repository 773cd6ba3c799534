/*
 * Click handler for a row's delete button. It builds a yes/no alert from localized strings and
 * wires yes to DeleteConfirmListener and no to DeleteCancelListener; both listeners keep this
 * object so they can reach the adapter and row position.
 */
package br.com.dradenia.realguitar1;

import android.app.AlertDialog;
import android.view.View;

final class DeleteClickListener implements android.view.View.OnClickListener {
	final RecordEditAdapter adapter;
	/**
	 * Index into activity.recordNames of this button's row, fixed when the row was built.
	 */
	final int position;

	DeleteClickListener(RecordEditAdapter recordeditadapter, int i) {
		adapter = recordeditadapter;
		position = i;
	}

	@Override
	public final void onClick(View view) {
		String message = adapter.activity.getResources().getString(R.string.record_record_delete_message);
		String okBtn = adapter.activity.getResources().getString(R.string.dialog_yes);
		String cancelBtn = adapter.activity.getResources().getString(R.string.dialog_no);
		
		
		AlertDialog alertDialog = new AlertDialog.Builder(adapter.activity).create();
		alertDialog.setTitle(R.string.app_name);
		alertDialog.setMessage(message);
		alertDialog.setIcon(R.drawable.ic_launcher);
		
		// setButton and setButton2 are AlertDialog's older setters for the first and second
		// buttons.
		alertDialog.setButton(okBtn, new DeleteConfirmListener(this));
		 		 alertDialog.setButton2(cancelBtn,new DeleteCancelListener(this));
				
				
				
				alertDialog.show();
	}
}
