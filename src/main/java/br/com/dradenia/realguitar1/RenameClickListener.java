/*
 * Click handler for a row's rename button. It shows a dialog with a text field filled with the
 * current name; OK goes to RenameConfirmListener, which gets that field, and Cancel goes to
 * RenameCancelListener.
 */
package br.com.dradenia.realguitar1;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

final class RenameClickListener implements View.OnClickListener {
	final RecordEditAdapter adapter;
	final int position;

	RenameClickListener(RecordEditAdapter recordeditadapter, int i) {
		adapter = recordeditadapter;
		position = i;
	}

	@Override
	public final void onClick(View view) {
		AlertDialog.Builder Builder = new AlertDialog.Builder(
				adapter.activity);
		Builder.setTitle(R.string.record_new_name);
				EditText input = new EditText(adapter.activity);
				 input.setText(adapter.activity.recordNames[position]);
			      // 1 is InputType.TYPE_CLASS_TEXT, a plain text field.
			      input.setInputType(1);
			      Builder.setView(input);
			      Builder.setPositiveButton(R.string.dialog_ok, new RenameConfirmListener(this, input));
			      Builder.setNegativeButton(R.string.dialog_cancel, new RenameCancelListener(this));

			      Builder.show();
	}

}
