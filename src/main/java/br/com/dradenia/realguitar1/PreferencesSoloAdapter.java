/*
 * Adapter for the solo settings list. Each row is inflated from preferences_row and shaped by its
 * position: row 3 holds a volume seek bar, and rows 0, 1, 2 and 4 hold a check box loaded from a
 * Settings flag. Each click listener receives this adapter and that row's own check box, and the
 * seek listener receives this adapter. getView and getDropDownView both go through
 * createPreferenceRow, so list rows and drop-down rows come out the same.
 */
package br.com.dradenia.realguitar1;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.List;

/**
 * Settings list adapter whose row layout depends on position 0 to 4. Row labels come from
 * owner.menuItems by position, so that list needs at least as many entries as the adapter's list.
 */
public final class PreferencesSoloAdapter extends ArrayAdapter {
	   final PreferencesSoloActivity owner;
	  /**
	   * objects sets, through ArrayAdapter, how many rows the list shows; the owning activity
	   * supplies the inflater and the row labels.
	   */
	  public PreferencesSoloAdapter(PreferencesSoloActivity preferencesActivity, Context context, List objects) {
	   super(context, R.layout.preferences_row, objects);
	   owner = preferencesActivity;
	  }
	  /**
	   * Inflates a new row on every call and never reuses convertView, so each row's listeners are
	   * bound to that row's own widgets. Widgets a row does not use are removed from their
	   * LinearLayout parent, so each one's parent must be a LinearLayout or the cast fails.
	   */
	  private View createPreferenceRow(final int position, ViewGroup root) {
	   LayoutInflater inflater = owner.getLayoutInflater();
	   // Passing root with attachToRoot false gives the row root's layout params without adding it
	   // to root, leaving the list to add it.
	   View v = inflater.inflate(R.layout.preferences_row, root, false);
	   ImageView Icon = (ImageView) v.findViewById(R.id.imageView);
	   TextView Txt = (TextView) v.findViewById(R.id.textView);
	   Txt.setText((CharSequence) owner.menuItems.get(position));
	   
	   final TextView summary = (TextView) v.findViewById(R.id.summaryView);
	   final CheckBox checkBox =(CheckBox) v.findViewById(R.id.checkBox);
	   final SeekBar seekBar = (SeekBar) v.findViewById(R.id.seekBar);
	   
	   
	   // A position outside 0 to 4 keeps all three widgets and gets no icon change and no
	   // listener.
	   switch (position) {
	    case 0:
	      Icon.setImageResource(R.drawable.animation);
	      ((LinearLayout)summary.getParent()).removeView(summary);
	      ((LinearLayout)seekBar.getParent()).removeView(seekBar);
	      // Checked state is set before the click listener is attached, and setChecked never fires
	      // an OnClickListener, so loading the stored flag writes nothing back.
	      checkBox.setChecked(Settings.animatedEnabled);
	      checkBox.setOnClickListener(new FirstOptionClickListener(this, checkBox));	      
	      break;
	    case 1: 
	      Icon.setImageResource(R.drawable.repeat);
	     ((LinearLayout)summary.getParent()).removeView(summary);
	     ((LinearLayout)seekBar.getParent()).removeView(seekBar);
	     checkBox.setChecked(Settings.repeatEnabled);
	     checkBox.setOnClickListener(new SecondOptionClickListener(this, checkBox));	
	      break;
	    case 2: 
	     Icon.setImageResource(R.drawable.vibrate); 
	     ((LinearLayout)summary.getParent()).removeView(summary);
	     ((LinearLayout)seekBar.getParent()).removeView(seekBar);  
	     checkBox.setChecked(Settings.vibrateEnabled);
	     checkBox.setOnClickListener(new ThirdOptionClickListener(this, checkBox));	
	      break;
	    // The volume row is the only one that keeps the seek bar, and the only one that drops the
	    // check box.
	    case 3: 
	      // setProgress below clamps to the bar's 0 to max range, so a Settings.volume outside
	      // that range shows at the nearest end.
	      Icon.setImageResource(R.drawable.volume);
	      ((LinearLayout)checkBox.getParent()).removeView(checkBox); 	
	      ((LinearLayout)summary.getParent()).removeView(summary);
	      // The progress is set before the listener is attached, so it is not written back to
	      // Settings.
	      seekBar.setProgress(Settings.volume);	      
	      // The listener gets the adapter but not the seek bar; new progress reaches it through
	      // the SeekBar change callback.
	      seekBar.setOnSeekBarChangeListener(new SoloVolumeSeekListener(this));
	      
	      break;
	    case 4:
	        Icon.setImageResource(R.drawable.animation);
	        ((LinearLayout)summary.getParent()).removeView(summary);
	        ((LinearLayout)seekBar.getParent()).removeView(seekBar);
	        // Row 4 reuses row 0's animation icon but loads its state from Settings.immersiveMode.
	        checkBox.setChecked(Settings.immersiveMode);
	        checkBox.setOnClickListener(new FifthOptionClickListener(this, checkBox));	      
	        break;
	   }
	     return v;
	  }
	  @Override
	  public View getDropDownView(int position, View convertView, ViewGroup parent) {
	   
	   // Drop-down rows are built exactly like list rows, so a drop-down shows the same widgets
	   // and listeners.
	   return createPreferenceRow(position, parent);
	  }
	  @Override
	  public View getView(int position, View convertView, ViewGroup parent) {
	   
	   return createPreferenceRow(position, parent);
	  }
}
