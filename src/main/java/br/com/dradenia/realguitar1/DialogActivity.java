/*
 * Base activity for the dialog-style screens. onCreate makes the window full screen, inflates the
 * shared dialog layout, fixes the window width on newer devices, finds the title, list, buttons
 * and the two layouts, and wires the close and touch listeners. Subclasses call super.onCreate
 * first and then use these protected fields, which stay null until that call returns.
 */
package br.com.dradenia.realguitar1;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class DialogActivity extends Activity {
	protected TextView titleText;
	protected Button closeButton;
	protected Button editButton;
	/**
	 * Area around the dialog box; its touches go to DialogTouchCloseListener.
	 */
	protected RelativeLayout transparentLayout;
	/**
	 * The dialog box itself, given its own touch listener so touches inside it are handled apart
	 * from the surrounding area.
	 */
	protected LinearLayout whiteLayout;
	protected ListView listView;
	

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Ocultar a barra de status
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
			    WindowManager.LayoutParams.FLAG_FULLSCREEN); 	
		
		// Definir layout do diálogo
		setContentView(R.layout.dialog);
		
		// On API 11 and newer the width is fixed at 390 density-independent pixels while the
		// height follows the content; for example, density 2.0 gives 780 pixels.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics(); 
			// The int cast truncates: density 1.5 gives exactly 585, while 1.33 gives 518.7, which
			// becomes 518.
			float width = (float)390 * displayMetrics.density;			
			getWindow().setLayout(((int)width), WindowManager.LayoutParams.WRAP_CONTENT);			
		}

		// Obter referência aos controles
		titleText = (TextView)findViewById(R.id.textTitle);
		// findViewById only finds these views because setContentView above has already inflated
		// the dialog layout.
		closeButton = (Button)findViewById(R.id.buttonClose);
		editButton = (Button)findViewById(R.id.buttonEdit);
		transparentLayout = (RelativeLayout)findViewById(R.id.transparentLayout);
		whiteLayout = (LinearLayout)findViewById(R.id.whiteLayout);
		listView = (ListView)findViewById(R.id.listView);
		
        // Associar o clique no botão de fechar
        closeButton.setOnClickListener(new DialogCloseClickListener(this));
        
		// Introduzir listeners para o layout transparente e o branco
        transparentLayout.setOnTouchListener(new DialogTouchCloseListener(this));
        whiteLayout.setOnTouchListener(new DialogTouchConsumeListener(this));
	}	
}
