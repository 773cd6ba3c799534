/*
 * Feeds the preferences list. Each position maps to one setting, and every row is inflated from a
 * single layout that holds an icon, label, summary, checkbox and seek bar; the widgets a setting
 * doesn't use are removed. Positions 0 to 2 and 11 are checkbox toggles, 3 is the volume seek bar,
 * and 4 to 10 are chord rows that open pickers. All listeners write through the static Settings
 * fields, so each row reads the current values when it is built.
 */
package br.com.dradenia.realguitar1;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.List;

public final class PreferencesAdapter extends ArrayAdapter {
	/**
	 * Supplies the inflater, the row labels in menuItems and the chordNames array that the chord
	 * rows and their pickers use.
	 */
	final PreferencesChordsActivity activity;

	public PreferencesAdapter(PreferencesChordsActivity _activity, Context context, List objects) {
		super(context, R.layout.preferences_row, objects);
		activity = _activity;
	}

	@Override
	public final View getDropDownView(int position, View convertView, ViewGroup parent) {
		// convertView is not reused, so every call inflates a fresh row; a recycled row could be
		// missing widgets that an earlier position removed.
		return createRow(position, parent);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		return createRow(position, parent);
	}

	// Builds a row and strips the widgets that the given setting doesn't use
	private View createRow(int position, ViewGroup parent) {
		View row = activity.getLayoutInflater().inflate(R.layout.preferences_row, parent, false);
		ImageView icon = (ImageView)row.findViewById(R.id.imageView);
		TextView label = (TextView)row.findViewById(R.id.textView);
		// The label comes from activity.menuItems, not from the list given to the constructor, so
		// the two must line up by position.
		label.setText((CharSequence)activity.menuItems.get(position));
		TextView summary = (TextView)row.findViewById(R.id.summaryView);
		CheckBox checkBox = (CheckBox)row.findViewById(R.id.checkBox);
		SeekBar seekBar = (SeekBar)row.findViewById(R.id.seekBar);

		// Positions above 11 match no case, so their rows keep every widget and get no listener.
		switch (position) {
			// The checkbox rows keep only the checkbox. Its initial state is read from Settings,
			// and each click saves the new state.
			case 0:
				icon.setImageResource(R.drawable.animation);
				((LinearLayout)summary.getParent()).removeView(summary);
				((LinearLayout)seekBar.getParent()).removeView(seekBar);
				checkBox.setChecked(Settings.animatedEnabled);
				checkBox.setOnClickListener(new AnimatedCheckListener(this, checkBox));
				break;

			case 1:
				icon.setImageResource(R.drawable.repeat);
				((LinearLayout)summary.getParent()).removeView(summary);
				((LinearLayout)seekBar.getParent()).removeView(seekBar);
				checkBox.setChecked(Settings.repeatEnabled);
				checkBox.setOnClickListener(new RepeatCheckListener(this, checkBox));
				break;

			case 2:
				icon.setImageResource(R.drawable.vibrate);
				((LinearLayout)summary.getParent()).removeView(summary);
				((LinearLayout)seekBar.getParent()).removeView(seekBar);
				checkBox.setChecked(Settings.vibrateEnabled);
				checkBox.setOnClickListener(new VibrateCheckListener(this, checkBox));
				break;

			// The volume row keeps only the seek bar, which starts at Settings.volume (80 if
			// nothing has been saved).
			case 3:
				icon.setImageResource(R.drawable.volume);
				((LinearLayout)checkBox.getParent()).removeView(checkBox);
				((LinearLayout)summary.getParent()).removeView(summary);
				seekBar.setProgress(Settings.volume);
				// The listener is attached after setProgress, so setting the initial value is not
				// written back.
				seekBar.setOnSeekBarChangeListener(new VolumeSeekListener(this));
				break;

			// Chord rows keep the summary, which shows the stored chord's name. chord1Index must
			// be a valid position in chordNames, or the lookup throws.
			case 4:
				icon.setImageResource(R.drawable.chord);
				((LinearLayout)checkBox.getParent()).removeView(checkBox);
				summary.setText(activity.chordNames[Settings.chord1Index]);
				((LinearLayout)seekBar.getParent()).removeView(seekBar);
				// The whole row is clickable. The opener gets summary so the select listener can
				// rewrite it after a pick.
				row.setOnClickListener(new Chord1PickerOpener(this, summary));
				break;

			case 5:
				icon.setImageResource(R.drawable.chord);
				((LinearLayout)checkBox.getParent()).removeView(checkBox);
				summary.setText(activity.chordNames[Settings.chord2Index]);
				((LinearLayout)seekBar.getParent()).removeView(seekBar);
				row.setOnClickListener(new Chord2PickerOpener(this, summary));
				break;

			case 6:
				icon.setImageResource(R.drawable.chord);
				((LinearLayout)checkBox.getParent()).removeView(checkBox);
				summary.setText(activity.chordNames[Settings.chord3Index]);
				((LinearLayout)seekBar.getParent()).removeView(seekBar);
				row.setOnClickListener(new Chord3PickerOpener(this, summary));
				break;

			case 7:
				icon.setImageResource(R.drawable.chord);
				((LinearLayout)checkBox.getParent()).removeView(checkBox);
				summary.setText(activity.chordNames[Settings.chord4Index]);
				((LinearLayout)seekBar.getParent()).removeView(seekBar);
				row.setOnClickListener(new Chord4PickerOpener(this, summary));
				break;

			case 8:
				icon.setImageResource(R.drawable.chord);
				((LinearLayout)checkBox.getParent()).removeView(checkBox);
				summary.setText(activity.chordNames[Settings.chord5Index]);
				((LinearLayout)seekBar.getParent()).removeView(seekBar);
				row.setOnClickListener(new Chord5PickerOpener(this, summary));
				break;

			case 9:
				icon.setImageResource(R.drawable.chord);
				((LinearLayout)checkBox.getParent()).removeView(checkBox);
				summary.setText(activity.chordNames[Settings.chord6Index]);
				((LinearLayout)seekBar.getParent()).removeView(seekBar);
				row.setOnClickListener(new Chord6PickerOpener(this, summary));
				break;

			case 10:
				icon.setImageResource(R.drawable.chord);
				((LinearLayout)checkBox.getParent()).removeView(checkBox);
				summary.setText(activity.chordNames[Settings.chord7Index]);
				((LinearLayout)seekBar.getParent()).removeView(seekBar);
				row.setOnClickListener(new Chord7PickerOpener(this, summary));
				break;

			// Position 11 toggles immersive mode and reuses the animation icon.
			case 11:
				icon.setImageResource(R.drawable.animation);
				((LinearLayout)summary.getParent()).removeView(summary);
				((LinearLayout)seekBar.getParent()).removeView(seekBar);
				checkBox.setChecked(Settings.immersiveMode);
				checkBox.setOnClickListener(new ImmersiveCheckListener(this, checkBox));
				break;
		}

		return row;
	}
}
