/*
 * Preferences dialog for the chords screen. It builds a list of preference labels from string
 * resources, hands it to PreferencesAdapter and removes the inherited edit button. It records the
 * immersive-mode setting on creation and, on stop, relaunches the app's launch activity if that
 * setting has changed, so the new mode applies.
 */
package br.com.dradenia.realguitar1;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class PreferencesChordsActivity extends DialogActivity {

	/**
	 * Label strings in the order the adapter receives them, with the immersive mode label last
	 * when it is present.
	 */
	List menuItems = new ArrayList();	
	String[] chordNames;
	/**
	 * Snapshot of Settings.immersiveMode taken in onCreate and compared in onStop.
	 */
	private boolean immersiveAtStart;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Must run first, since it inflates the layout and sets the titleText, editButton and
		// listView used below.
		super.onCreate(savedInstanceState);
		
		// Salvar parâmetro de imersividade para reiniciar app quando
		// atividade terminar
		immersiveAtStart = Settings.immersiveMode;
		
		// Obter nomes dos acordes de arquivos de recursos
	    chordNames = getResources().getStringArray(R.array.chords);
	    
	    // Atribuir título ao diálogo
	    titleText.setText(R.string.menu_preferences);	    
	    
	    // Remover botão de edição
	    LinearLayout temp = (LinearLayout)editButton.getParent();
	    // The button is detached from its parent LinearLayout, so it no longer appears in this
	    // dialog.
	    temp.removeView(editButton);
	    	    
	    // Listar preferências disponíveis
	    menuItems.add(getResources().getText(R.string.preferences_animation).toString());
	    menuItems.add(getResources().getText(R.string.preferences_repeat).toString());
		menuItems.add(getResources().getText(R.string.preferences_vibrate).toString());
		menuItems.add(getResources().getText(R.string.preferences_volume).toString());
		// Seven chord entries follow the four general ones, so they occupy indexes 4 to 10.
		menuItems.add(getResources().getText(R.string.preferences_chord1).toString());
		menuItems.add(getResources().getText(R.string.preferences_chord2).toString());
		menuItems.add(getResources().getText(R.string.preferences_chord3).toString());
		menuItems.add(getResources().getText(R.string.preferences_chord4).toString());
		menuItems.add(getResources().getText(R.string.preferences_chord5).toString());
		menuItems.add(getResources().getText(R.string.preferences_chord6).toString());
		menuItems.add(getResources().getText(R.string.preferences_chord7).toString());
		// The immersive mode entry is added only on API 19 and newer, which gives 12 items there
		// and 11 on older versions.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			menuItems.add(getResources().getText(R.string.preferences_immersive_mode).toString());
		}		
	    listView.setAdapter(new PreferencesAdapter(this, this, menuItems));
    }
	
	@Override
    public void onStop() {
		super.onStop();
		
		// Se o parâmetro de modo imersivo mudou, então reiniciar app
		if (immersiveAtStart != Settings.immersiveMode) {
		    // This check runs on every stop, not only when the dialog is finished, so the app is
		    // relaunched whenever the setting differs at that moment.
		    PackageManager pm = getBaseContext().getPackageManager();
		    Intent intent = pm.getLaunchIntentForPackage(getBaseContext().getPackageName());
		    // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing launch activity in
		    // the task, so the user returns to the main screen.
		    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		    startActivity(intent);			
		}
    }
}
