/*
 * List adapter for play mode. Each row is inflated fresh from record_play_row and shows only the
 * recording name at that position in activity.recordNames.
 */
package br.com.dradenia.realguitar1;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public final class RecordPlayAdapter extends ArrayAdapter {
	final RecordActivity activity;

	public RecordPlayAdapter(RecordActivity recordactivity, Context context,
			String names[]) {
		super(context, R.layout.record_play_row, names);
		activity = recordactivity;
	}

	/**
	 * The recycled view is ignored, so each call inflates a new row. The name comes from
	 * activity.recordNames and not from the adapter's own array, so both must stay in step.
	 */
	private View createRecordPlayRow(int i, ViewGroup viewgroup) {
		View v = activity.getLayoutInflater().inflate(
				R.layout.record_play_row, viewgroup, false);
		TextView Txt = (TextView) v.findViewById(R.id.textView);
		Txt.setText(activity.recordNames[i]);
		return v;
	}

	@Override
	public final View getDropDownView(int i, View view, ViewGroup viewgroup) {
		return createRecordPlayRow(i, viewgroup);
	}

	@Override
	public final View getView(int i, View view, ViewGroup viewgroup) {
		return createRecordPlayRow(i, viewgroup);
	}

}
