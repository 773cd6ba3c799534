package br.com.dradenia.realguitar1;

import android.os.Bundle;

/*
 * Activity que exibe o menu de gravações
 */
public class RecordActivity extends DialogActivity {

	/**
	 * Both refreshList and enterEditMode build their adapters from this array, so it must be
	 * replaced before either one is called.
	 */
	String[] recordNames;
	boolean modified = false;
	RecordingManager recordingManager;	
	
	
    // Actualizar lista na tela
	final void refreshList() {
   	   	// Atualizar texto do botão
		editButton.setText(R.string.dialog_edit);       
       
        // Construir nova lista e registrar listeners
		listView.setAdapter(new RecordPlayAdapter(this, this, recordNames));
		// Item clicks are handled only in play mode. enterEditMode removes this listener.
		listView.setOnItemClickListener(new RecordItemClickListener(this));
    	
        // Não existem mais gravações
        if (recordNames.length == 0) {
        	// Fechar diálogo de gravações
        	finish();
        }                
	}              
	
	// Exibir a lista em modo de edição
	static void enterEditMode(RecordActivity activity) {
		// Atualizar texto do botão
		activity.editButton.setText(R.string.dialog_ok);
		
		// Construir nova lista sem listener de clique
		activity.listView.setAdapter(new RecordEditAdapter(activity, activity, activity.recordNames));
		// With the listener removed, taps reach only the edit adapter's own views.
		activity.listView.setOnItemClickListener(null);
		
		// Não existem mais gravações
		if (activity.recordNames.length == 0) {
			activity.finish();
		}
	}
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
	    // Atribuir título ao diálogo
	    titleText.setText(R.string.record_records);	    
        
	    // Associar o clique no botão de edição
	    editButton.setOnClickListener(new RecordToggleListener(this));
        
	    // Obter a lista de gravações
	    recordingManager = RecordingManager.instance;
        // The list of names is read once here. Changes to the recordingManager afterwards are not seen unless
        // recordNames is replaced.
        recordNames = recordingManager.listRecordings();
        
        // Construir nova lista e registrar listeners
        this.refreshList();
    }
}
