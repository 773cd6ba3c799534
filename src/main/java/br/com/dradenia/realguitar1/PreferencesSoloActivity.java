package br.com.dradenia.realguitar1;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Same as PreferencesChordsActivity, but without the chord entries, and it uses
 * PreferencesSoloAdapter.
 */
public class PreferencesSoloActivity extends DialogActivity {

	List menuItems = new ArrayList();	
	private boolean immersiveAtStart;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Salvar parâmetro de imersividade para reiniciar app quando
		// atividade terminar
		immersiveAtStart = Settings.immersiveMode;
	    
	    // Atribuir título ao diálogo
	    titleText.setText(R.string.menu_preferences);	    
	    
	    // Remover botão de edição
	    LinearLayout temp = (LinearLayout)editButton.getParent();
	    temp.removeView(editButton);
	    	    
	    // Listar preferências disponíveis
	    menuItems.add(getResources().getText(R.string.preferences_animation).toString());
	    menuItems.add(getResources().getText(R.string.preferences_repeat).toString());
		menuItems.add(getResources().getText(R.string.preferences_vibrate).toString());
		menuItems.add(getResources().getText(R.string.preferences_volume).toString());
		// The immersive row is added only on API 19 and up, so the list has 5 rows there and 4 on
		// older devices.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			menuItems.add(getResources().getText(R.string.preferences_immersive_mode).toString());
		}		
	    listView.setAdapter(new PreferencesSoloAdapter(this, this, menuItems));
    }
	
	@Override
    public void onStop() {
		super.onStop();
		
		// Se o parâmetro de modo imersivo mudou, então reiniciar app
		if (immersiveAtStart != Settings.immersiveMode) {
		    PackageManager pm = getBaseContext().getPackageManager();
		    Intent intent = pm.getLaunchIntentForPackage(getBaseContext().getPackageName());
		    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		    startActivity(intent);			
		}
    }
}
