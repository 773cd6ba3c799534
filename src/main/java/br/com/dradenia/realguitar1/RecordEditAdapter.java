/*
 * List adapter for edit mode. Each row, in the list or the drop-down, is inflated fresh from
 * record_edit_row, shows a recording name and gets rename and delete buttons whose listeners carry
 * the row position.
 */
package br.com.dradenia.realguitar1;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

public final class RecordEditAdapter extends ArrayAdapter {
	final RecordActivity activity;

	public RecordEditAdapter(RecordActivity recordactivity, Context context,
			String names[]) {
		super(context, R.layout.record_edit_row, names);
		activity = recordactivity;
	}

	/**
	 * The recycled view is never used, so each call inflates a new row. The text comes from
	 * activity.recordNames and not from the array given to the super constructor, so the two must
	 * agree in length and order.
	 */
	private View createRecordEditRow(final int position, ViewGroup viewgroup) {
		View v = activity.getLayoutInflater().inflate(
				R.layout.record_edit_row, viewgroup, false);
		TextView Txt = (TextView) v.findViewById(R.id.textView);
		Txt.setText(activity.recordNames[position]);
		Button BtnRen = (Button) v.findViewById(R.id.buttonRename);
		
		Button BtnDel = (Button) v.findViewById(R.id.buttonDelete);
		BtnRen.setOnClickListener(new RenameClickListener(this, position));
		BtnDel.setOnClickListener(new DeleteClickListener(this, position));
		return v;
	}

	@Override
	public final View getDropDownView(int i, View view, ViewGroup viewgroup) {
		return createRecordEditRow(i, viewgroup);
	}

	@Override
	public final View getView(int i, View view, ViewGroup viewgroup) {
		return createRecordEditRow(i, viewgroup);
	}

}
