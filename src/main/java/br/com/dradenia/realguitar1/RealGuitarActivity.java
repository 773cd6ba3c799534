package br.com.dradenia.realguitar1;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import br.com.dradenia.realguitar1.menu.MenuDialog;
import br.com.dradenia.realguitar1.menu.MenuItem;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import org.anddev.andengine.d.c.b;

/**
 * Main activity. The engine calls f, g, h and i to build the engine, load the splash, show the
 * splash scene and finish startup.
 */
public class RealGuitarActivity extends org.anddev.andengine.g.a.c implements MenuActions, Refreshable {
	
	private org.anddev.andengine.c.a.a_2 camera;		
	protected ButtonTextures textures;
	MenuLayout menuScene;	
	private boolean exitPending = false;
	private AdView adView;
	private int adHeight;
	private int adWidth;
	AdManager backHandler;
	BannerManager adManager;
	private DisplayMetrics displayMetrics;	
	
	ProgressBar loadingBar;
	b scene;	
	org.anddev.andengine.opengl.c.a.a.a_2 splashTexture;		
	org.anddev.andengine.opengl.c.c.b splashRegion;
	RelativeLayout mainLayout;
	private AdRequest adRequest;
	b splashScene;
	
	// Criar o tratador da tecla BACK
	static void createBackHandler(RealGuitarActivity activity) {
		activity.backHandler = new AdManager(activity, activity, activity);
	}
	
	// Enviar a visualização da tela para o Google Analytics
	static void sendScreenView(RealGuitarActivity activity) {
		String analyticsId = activity.getResources().getString(R.string.analytics_id);
		String screenName = activity.getResources().getString(R.string.app_name) + " - Android";
		Tracker tracker = GoogleAnalytics.getInstance(activity).newTracker(analyticsId);
		tracker.setScreenName(screenName);
		tracker.send(new HitBuilders.AppViewBuilder().build());
	}
	
	// Liberar as referências da tela de abertura
	static b clearSplashScene(RealGuitarActivity activity) {
		// Always returns null. The useful work is clearing the field so the splash scene can be
		// freed.
		activity.splashScene = null;
		return null;
	}
	
	static org.anddev.andengine.opengl.c.a.a.a_2 clearSplashTexture(RealGuitarActivity activity) {
		activity.splashTexture = null;
		return null;
	}
	
	static org.anddev.andengine.opengl.c.c.b clearSplashRegion(RealGuitarActivity activity) {
		activity.splashRegion = null;
		return null;
	}
	
	// Exibir o layout principal com a view do motor dentro
	@Override
	protected void onSetContentView(View engineView) {
		setContentView(R.layout.main);
		((RelativeLayout) findViewById(R.id.geral)).addView(engineView, 0, new RelativeLayout.LayoutParams(-1, -1));
	}

	// Criar o motor do jogo
	@Override
	@TargetApi(17)
	public final org.anddev.andengine.c.a_2 f() {	
		
		// Carregar preferências
		Settings.load(this.getSharedPreferences(this.getPackageName(), Context.MODE_PRIVATE));
				
		// Descobrir dimensões de tela
		this.displayMetrics = new DisplayMetrics();
		// getRealMetrics includes the space of the system bars, which immersive mode hides, so the
		// camera covers the whole panel. The guard is 19 and not 17 because immersive mode only
		// exists from API 19.
		if (Build.VERSION.SDK_INT >= 19 && Settings.immersiveMode) {
			this.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
		}
		else {
			this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		}
		
		// Definir câmera e opções do motor
		camera = new org.anddev.andengine.c.a.a_2(displayMetrics.widthPixels, displayMetrics.heightPixels);		
		org.anddev.andengine.c.c.a_2 engineOptions = new org.anddev.andengine.c.c.a_2(org.anddev.andengine.c.c.b.LANDSCAPE,
				new org.anddev.andengine.c.c.a.c(camera.a(), camera.b()), camera);		
		
		// Salvar a referência à atividade principal
		SoloActivity.setMainActivity(this);
		ChordsActivity.setActivity(this);
		
		Settings.load(this.getSharedPreferences(this.getPackageName(), Context.MODE_PRIVATE));
		return new org.anddev.andengine.c.a_2(engineOptions);
	}
	


	// Carregar as imagens do menu	
	public final void loadMenuResources() {	

		// Inicializar classe com texturas de botões
		textures = new ButtonTextures();
		
		// Diretório onde estão as imagens
		org.anddev.andengine.opengl.c.a.a.b.a("gfx/");             
		
		// Carregar imagens do cabeçalho
		org.anddev.andengine.opengl.c.a.a.a_2 headerTexture = new org.anddev.andengine.opengl.c.a.a.a_2(512, 128, org.anddev.andengine.opengl.c.f.b);
		headerTexture.i();
        // Atlas 512x128. The config button starts at x 411, so bt_config.png must be at most 101
        // px wide to stay inside the atlas.
        textures.header = org.anddev.andengine.opengl.c.a.a.b.a(headerTexture, this, "cabecalho.png", 0, 0);
        textures.logo = org.anddev.andengine.opengl.c.a.a.b.a(headerTexture, this, "logo.png", 1, 0);
        textures.configButton = org.anddev.andengine.opengl.c.a.a.b.a(headerTexture, this, "bt_config.png", 411, 0);
        		
        // Carregar imagens dos botões da tela inicial
        org.anddev.andengine.opengl.c.a.a.a_2 backgroundTexture = new org.anddev.andengine.opengl.c.a.a.a_2(1024, 1024, org.anddev.andengine.opengl.c.f.b);
        backgroundTexture.i();
        // Atlas 1024x1024. The buttons start at y 430, so fundo_menu.jpg must be at most 430 px
        // tall or it overlaps them.
        textures.menuBackground = org.anddev.andengine.opengl.c.a.a.b.a(backgroundTexture, this, "fundo_menu.jpg", 0, 0);
        // Button rows start at y 430, 537, 644 and 751, 107 px apart, with "off" images at x 512.
        // Each button image must therefore fit in 512x107. The last row ends at 858, which is
        // below 1024.
        textures.violaoOnButton = org.anddev.andengine.opengl.c.a.a.b.a(backgroundTexture, this, "botao_violao_on.png", 0, 430);
        textures.violaoOffButton = org.anddev.andengine.opengl.c.a.a.b.a(backgroundTexture, this, "botao_violao_off.png", 512, 430);
        textures.fenderOnButton = org.anddev.andengine.opengl.c.a.a.b.a(backgroundTexture, this, "botao_fender_on.png", 0, 537);
        textures.fenderOffButton = org.anddev.andengine.opengl.c.a.a.b.a(backgroundTexture, this, "botao_fender_off.png", 512, 537);
        textures.gibsonOnButton = org.anddev.andengine.opengl.c.a.a.b.a(backgroundTexture, this, "botao_gibson_on.png", 0, 644);
        textures.gibsonOffButton = org.anddev.andengine.opengl.c.a.a.b.a(backgroundTexture, this, "botao_gibson_off.png", 512, 644);
        textures.soloButton = org.anddev.andengine.opengl.c.a.a.b.a(backgroundTexture, this, "botao_solo.png", 0, 751);
        textures.chordsButton = org.anddev.andengine.opengl.c.a.a.b.a(backgroundTexture, this, "botao_chords.png", 512, 751);
                
		// Adicionar texturas ao gerenciador de recursos
        d.g.a(headerTexture, backgroundTexture);
                
        // Criar cena do menu
		menuScene = new MenuLayout(camera.a(), camera.b(), displayMetrics.density, textures, this, this.adHeight);
		
        // Executar tarefa na thread de interface
        this.runOnUiThread(new AdLoadTask(this));
        
        // Obter o AdView e inicializar o gerenciador
        if (adView == null) {
        	adView = (AdView)findViewById(R.id.adView);
        }
        adManager = new BannerManager(this, adView);				
	}
	
	
	// Carregar as texturas do splash
	@Override
	public final void g()
	{			
		// Diretório onde estão as imagens
		org.anddev.andengine.opengl.c.a.a.b.a("gfx/");             

		// Carregar os recursos da tela de abertura
		splashTexture = new org.anddev.andengine.opengl.c.a.a.a_2(1024, 512, org.anddev.andengine.opengl.c.f.a);     
		splashTexture.i();                                                                  
		splashRegion = org.anddev.andengine.opengl.c.a.a.b.a(splashTexture, this, "splash.jpg", 0, 0);
		
        // Adicionar texturas ao gerenciador de recursos
        d.g.a(splashTexture);
	}     
	
	
	// Criar a cena da tela de abertura
	@Override
	public final b h()
	{
		splashScene = new b();		
		splashScene.y = false;

		// Incluir plano de fundo
		final org.anddev.andengine.d.e.b splashEntity = new org.anddev.andengine.d.e.b(0.0F, 0.0F, displayMetrics.widthPixels, displayMetrics.heightPixels, splashRegion);                                              
		
		// Adicionar o plano de fundo à cena
		splashScene.c(splashEntity);                              

		return splashScene;
	}  		
	
	
	@Override
	protected void onActivityResult(int requestCode, int responseCode, Intent intent) {
		try {
			// Repassar o resultado para o handler apropriado
			if (!this.adManager.billingHelper.handleActivityResult(requestCode, responseCode, intent)) {
		        super.onActivityResult(requestCode, responseCode, intent);		
			}
		}
		catch(Exception ex) {
			// Não fazer nada
		}
	}
	
		
	// Exibir o diálogo para incentivar o usuário a classificar este app
	@Override
	public final void i() {
		
		// Registrar um temporizador de 10 milissegundos
		d.a(new org.anddev.andengine.c.b.b.b(0.01f, new SceneLoadCallback(this)));
		final String PREF_FILE_NAME = "apprater"; 
		final String PREF_DONT_SHOW = "dontshow";
		final String PREF_RATE_CLICKED = "rateclicked";  
		final String PREF_LAUNCH_COUNT = "launch_count"; 
		final String PREF_DATE_FIRST_LAUNCH = "date_firstlaunch";

		// Preferências usadas para não mais exibir a mensagem quando o usuário recusar
		// ou já tiver avaliado, e para contar quantas vezes o app foi aberto e
		// quando foi aberto pela primeira vez
		SharedPreferences prefs;
		prefs = this.getSharedPreferences((this.getPackageName() + "." + PREF_FILE_NAME), 0);   		
		if ((prefs.getBoolean(PREF_DONT_SHOW, false)) || (prefs.getBoolean(PREF_RATE_CLICKED, false)))    
		{
			return;
		}	                

		SharedPreferences.Editor editor = prefs.edit();
		long launchCount = prefs.getLong(PREF_LAUNCH_COUNT, 0); 
		long dateFirstlaunch = prefs.getLong(PREF_DATE_FIRST_LAUNCH, 0);
		// The counter goes up once per call, including calls where the dialog is not shown.
		launchCount ++;                 
		editor.putLong(PREF_LAUNCH_COUNT, launchCount);                 
				
		if (dateFirstlaunch == 0)       
		{
			dateFirstlaunch = System.currentTimeMillis();
			editor.putLong(PREF_DATE_FIRST_LAUNCH, dateFirstlaunch);                 
		}         
				
		// Aplicativo lançado pelo menos 5 vezes e há pelo menos dois dias
		if (launchCount >= 5 && (System.currentTimeMillis() >= dateFirstlaunch + (86400000L * 2))) 
		{
			String appName = getString(R.string.app_name);
			String rate = String.format(getString(R.string.rate), appName);
			String message = String.format(getString(R.string.rate_message), appName); 
			String later = getString(R.string.rate_later); 
			String no = getString(R.string.rate_cancel);	                        
			AlertDialog dialog = new AlertDialog.Builder(this).create();      
			dialog.setTitle(rate);                   
			dialog.setMessage(message);                
			dialog.setIcon(R.drawable.ic_launcher);                 
			// Opção de avaliar o app
			dialog.setButton(rate, new RateDialogListener(editor, this));                
			// Relembrar mais tarde
			dialog.setButton2(later, new FirstLaunchDismissListener(editor));  
			// Não mais exibir a mensagem, opção escolhida pelo usuário
			dialog.setButton3(no, new PreferenceConfirmListener(editor));          
			// show() does not block, so the commit below runs before any button is pressed. It
			// saves only the launch count and the first-launch date.
			dialog.show();       
		}       

		// Salvar alterações
		editor.commit();
	}	
	

    /*
     * Método handleBackKey
     * Chamado quando a tecla Voltar for pressionada 
     */ 
    final void handleBackKey() {
        try {
    		// The first BACK hands off to backHandler, and any later BACK finishes the activity.
    		// The shown code never clears exitPending.
    		if (!this.exitPending) {
    			this.exitPending = true;
    			backHandler.showInterstitial();
    		}
    		else {
    			// Se o pedido já foi feito, sair definitivamente
    			finish();
    		}    			
        }    		
        catch (Exception e) {
        }
    }
	  
    
	// Encerrar a atividade
	@Override
	public final void refresh() {
		finish();
	}
    
	
	// Iniciar atividade que executa seleção de acordes
	@Override
	public final void openChords() {
    	try {
    		// The ad is paused only while ads are enabled. With ads removed the AdView is already
    		// disabled and hidden.
    		if (!Settings.rkadlEnabled) {
    			adView.setEnabled(false);
    			adView.pause();
    		}
    		Intent i = new Intent(this, ChordsActivity.class);
    		startActivity(i);
    	}
    	catch (Exception e) {
    		
    	}
    }


    // Exibir menu principal
    @Override
	public final void showMenu() {
        RelativeLayout guia = (RelativeLayout)this.findViewById(R.id.guia);
        // Items carry fixed ids, not positions. With ads removed the list skips ids 3 and 4, and
        // Exit keeps id 5.
        MenuDialog menuDialog = new MenuDialog(this, 1);
        menuDialog.addItem(new MenuItem(0, getResources().getString(R.string.menu_about), getResources().getDrawable(R.drawable.ic_about)));
        menuDialog.addItem(new MenuItem(1, getResources().getString(R.string.menu_rate), getResources().getDrawable(R.drawable.ic_rate)));
        menuDialog.addItem(new MenuItem(2, getResources().getString(R.string.menu_facebook), getResources().getDrawable(R.drawable.ic_facebook)));
        if (!Settings.rkadlEnabled) {
        	menuDialog.addItem(new MenuItem(3, getResources().getString(R.string.menu_more_apps), getResources().getDrawable(R.drawable.ic_more_apps)));
        	menuDialog.addItem(new MenuItem(4, getResources().getString(R.string.menu_remove_ads), getResources().getDrawable(R.drawable.ic_remove_ads)));
        }
        menuDialog.addItem(new MenuItem(5, getResources().getString(R.string.menu_exit), getResources().getDrawable(R.drawable.ic_exit)));
        menuDialog.itemClickListener = new MenuClickListener(this);
        menuDialog.show(guia);
    }    
	
	
	// Iniciar atividade com os recursos do solo
	@Override
	public final void openSolo() {
    	try {
    		if (!Settings.rkadlEnabled) {
    			adView.setEnabled(false);
    			adView.pause();
    		}
    		Intent i = new Intent(this, SoloActivity.class);
    		startActivity(i);
    	}
    	catch (Exception e) {
    		
    	}
    }
	
	
    /*
     * Guarda o valor anterior, atualiza o valor global (Flags.instrument)
     * e agenda a atualização da cena
     */
    @Override
    public final void selectInstrument(int instrument) {
    	// Flags.instrument is updated first. The queued task receives both the old and the new
    	// value so it can update from one to the other.
    	int oldInstrument = Flags.instrument;
        Flags.instrument = instrument;        
        
        /** Indicar atualização necessária **/
        this.a(new SceneUpdateTask(this, oldInstrument, instrument));
    }
    
    @Override
    public void onDestroy() {
    	super.onDestroy();
    	try {
	    	// Destruir anúncios caso existam
	    	if (adManager != null) {
	    		adManager.dispose();
	    	}
	    	if (adView != null) {
	    		adView.destroy();
	    	}
    	}
    	catch(Exception ex) {
    		// Não fazer nada
    	}
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isProcessed;
    	
        // Tratar BACK
        if (keyCode == KeyEvent.KEYCODE_BACK) {
        	this.handleBackKey();
        	isProcessed = true;
        }
        else { 
        	isProcessed = super.onKeyDown(keyCode, event);
        }
        
    	return isProcessed;
    }        

    @Override
    public void onPause()
    {	
    	if (adView != null) {
    		adView.pause();
    	}
        
        super.onPause();
    }
    
    @Override
    public void onResume()
    {
        super.onResume();
    	
        // Recarregar preferências
        Settings.load(this.getSharedPreferences(this.getPackageName(), Context.MODE_PRIVATE));	    
	    
        // Se o objeto de anúncios não foi inicializado antes, 
		// definir algumas partes da tela
        if (adView == null) {
	        adView = (AdView)findViewById(R.id.adView); 
	        adHeight = adView.getAdSize().getHeight();
	        adWidth = adView.getAdSize().getWidth();
	        mainLayout = (RelativeLayout)findViewById(R.id.geral);
        }
        
		// Desligar ou resumir anúncios
        if (Settings.rkadlEnabled) { 
           	// INVISIBLE keeps the banner's space, so a layout sized with adHeight does not shift
           	// when ads are removed.
           	adView.setVisibility(View.INVISIBLE);
           	adView.setEnabled(false);
		}
		else {
        	// Exibir e habilitar anúncios
        	adView.setVisibility(View.VISIBLE);
			adView.setEnabled(true);
        	
        	// Inicializar anúncios se necessário
        	if (adRequest == null) {
	    		adView.setAdListener(new AdCallbackListener(this));
				adRequest = new AdRequest.Builder().build();
	            adView.loadAd(adRequest);
        	}
        	else {
        		adView.resume();
        	}
		}
		
		if (loadingBar == null) {
			loadingBar = (ProgressBar)findViewById(R.id.loading);
		}
    }
        
    // Iniciar medição do Google Analytics
	@Override
	public void onStart() {
		super.onStart();
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}

	// Finalizar medição do Google Analytics
	@Override
	public void onStop() {
		super.onStop();
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
	}
	
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)	
	@Override
	public synchronized void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// The flags are applied again on every focus gain so that full-screen mode comes back
		// after a dialog or another activity returns focus. IMMERSIVE_STICKY needs API 19.
		if (hasFocus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Settings.immersiveMode) {
			View decor = getWindow().getDecorView();
			decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
						| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
		                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
		                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
		                | View.SYSTEM_UI_FLAG_FULLSCREEN
		                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		}
	}
    
}
