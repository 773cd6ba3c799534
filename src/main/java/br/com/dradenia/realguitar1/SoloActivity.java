/*
 * Runs the solo fretboard screen and overrides f, g, h and i of an AndEngine base activity. f
 * loads Settings and display metrics and returns an engine object sized to the screen. g loads two
 * texture atlases and the sound files chosen by Flags.instrument. h builds the SoloLayout scene,
 * then the banner, interstitial, analytics and RecordingManager objects that the other methods
 * rely on. The interface methods forward actions to soloPlayer, soundManager or finish(), while
 * the lifecycle methods pause, release and reload ads and sounds.
 */
package br.com.dradenia.realguitar1;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Vibrator;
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

public class SoloActivity extends org.anddev.andengine.g.a.c implements NoteTouchListener, RecordingActions, SoloActions, Refreshable {

    private org.anddev.andengine.c.a.a_2 camera;
    SoloLayout scene;
    b rootScene;
    private NoteTextures textures;
    SoundManager soundManager;
    private DisplayMetrics metrics;
    private Vibrator vibrator;
    int fretIndex;
    RelativeLayout rootLayout;
    private AdView adView;
    private int adWidth;
    private int adHeight;
    private AdRequest adRequest;
    RecordingManager soloPlayer;
    boolean sceneReady;
    boolean loopEnabled;
    AdManager interstitialAds;
    BannerManager adBanner;
    ProgressDialog loadingDialog;
    /**
     * Static and assigned only through setMainActivity. refresh dereferences it, so it must be set
     * before refresh runs.
     */
    private static RealGuitarActivity mainActivity;
    /**
     * Makes the interstitial branch of showInterstitialOrExit run at most once per instance.
     */
    boolean interstitialShown = false;
    /**
     * Set true in g after soundManager.load and cleared in onStop after release. onStart uses it
     * to decide whether sounds must be reloaded.
     */
    boolean assetsLoaded = false;

    public static void setMainActivity(RealGuitarActivity mainActivity1) {
        mainActivity = mainActivity1;
    }

    /**
     * Posts ProgressToggle to the UI thread, since Android views may only be changed from that
     * thread, so callers on other threads can use this safely.
     */
    synchronized void setAdVisible(Boolean visible) {
        runOnUiThread(new ProgressToggle(this, visible));
    }

    /**
     * Shows the interstitial the first time; afterwards closes this and the main activity.
     */
    void showInterstitialOrExit() {
        // Both branches end in refresh(): on the first call, AdManager.showInterstitial calls back
        // into this activity's refresh. Any exception is swallowed, including a null
        // interstitialAds before h has run or a null mainActivity.
        try {
            if (!interstitialShown) {
                interstitialShown = true;
                interstitialAds.showInterstitial();
            } else {
                refresh();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Called from h and after every fret change. It hands a LayoutBuilder bound to this activity
     * to a.
     */
    private void refreshMenu() {
        a(new LayoutBuilder(this));
    }

    @Override
    protected void onSetContentView(View engineView) {
        setContentView(R.layout.main);
        ((RelativeLayout) findViewById(R.id.geral)).addView(engineView, 0, new RelativeLayout.LayoutParams(-1, -1));
    }

    @Override
    public final void back() {
        finish();
    }

    @Override
    public final void onNotePlayed(int string, int semitones) {
        // Fails with a null soloPlayer if called before h has created it.
        soloPlayer.recordEvent(string, semitones);
    }

    @Override
    public final synchronized void onNoteTouch(org.anddev.andengine.d.e.b sprite, int value) {
        try {
            if (Settings.animatedEnabled) {
                org.anddev.andengine.c.b.b.b modifier;
                switch (value) {
                    case 1:
                        sprite.m = 1f;
                        modifier = new org.anddev.andengine.c.b.b.b(0.05f, new FadeOutAnimation(this, sprite));
                        d.a(modifier);
                        break;

                    case 2:
                        modifier = new org.anddev.andengine.c.b.b.b(0.01f, new GrowAnimation(this, sprite));
                        d.a(modifier);
                        break;
                }
            }
            if (Settings.vibrateEnabled) {
                vibrator.vibrate(25);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onNextFret() {
        // fretIndex stays within 0 to 9, since onNextFret stops at 9 and onPreviousFret at 0. Each
        // change is copied into soundManager before refreshMenu rebuilds the layout.
        if (fretIndex < 9) {
            fretIndex++;
            soundManager.fretIndex = fretIndex;
            refreshMenu();
        }
    }

    @Override
    public final void onPreviousFret() {
        if (fretIndex > 0) {
            fretIndex--;
            soundManager.fretIndex = fretIndex;
            refreshMenu();
        }
    }

    @Override
    public final void toggleLetRing() {
        // Keeps soundManager.loopEnabled in step with the activity's flag, then hands
        // VisibilitySwapRunnable to a.
        loopEnabled = !loopEnabled;
        soundManager.loopEnabled = loopEnabled;
        a(new VisibilitySwapRunnable(this));
    }

    @Override
    public final void showMenu() {
        // Any recording stops before the menu opens.
        soloPlayer.stopRecording();
        RelativeLayout itemsLayout;
        MenuDialog menu;

        itemsLayout = (RelativeLayout) findViewById(R.id.guia);

        // Criar menu com itens
        menu = new MenuDialog(this, 1);

        menu.addItem(new MenuItem(0, getResources().getString(R.string.menu_preferences),
                getResources().getDrawable(R.drawable.ic_preferences)));

        menu.addItem(new MenuItem(1, getResources().getString(R.string.menu_about), getResources().getDrawable(R.drawable.ic_about)));

        menu.addItem(new MenuItem(2, getResources().getString(R.string.menu_rate), getResources().getDrawable(R.drawable.ic_rate)));

        menu.addItem(new MenuItem(3, getResources().getString(R.string.menu_facebook), getResources().getDrawable(R.drawable.ic_facebook)));

        // With Settings.rkadlEnabled set, ids 4 and 5 are left out and the menu holds ids 0 to 3
        // and 6.
        if (!Settings.rkadlEnabled) {
            menu.addItem(new MenuItem(4, getResources().getString(R.string.menu_more_apps), getResources().getDrawable(R.drawable.ic_more_apps)));
            menu.addItem(new MenuItem(5, getResources().getString(R.string.menu_remove_ads), getResources().getDrawable(R.drawable.ic_remove_ads)));
        }

        menu.addItem(new MenuItem(6, getResources().getString(R.string.menu_exit), getResources().getDrawable(R.drawable.ic_exit)));

        menu.itemClickListener = new MenuItemListener(this);
        menu.show(itemsLayout);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public final org.anddev.andengine.c.a_2 f() {
        // Settings must load first, because immersiveMode decides which metrics are read.
        Settings.load(getSharedPreferences(getPackageName(), MODE_PRIVATE));
        metrics = new DisplayMetrics();
        // getRealMetrics reports the full display size without subtracting system decorations, so
        // the camera then spans the whole screen in immersive mode on KitKat and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Settings.immersiveMode) {
            getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        } else {
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
        }
        camera = new org.anddev.andengine.c.a.a_2(metrics.widthPixels, metrics.heightPixels);
        org.anddev.andengine.c.c.a_2 engineOptions = new org.anddev.andengine.c.c.a_2(org.anddev.andengine.c.c.b.LANDSCAPE,
                new org.anddev.andengine.c.c.a.c(camera.a(), camera.b()), camera);
        engineOptions.g = true;
        engineOptions.j = -19;
        org.anddev.andengine.c.a_2 engine = new org.anddev.andengine.c.a_2(engineOptions);

        // If the lookup throws, vibrator stays null and the engine is still returned.
        try {  // Get Vibrator object
            vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        } catch (Exception ignored) {
        }

        try {
            if (org.anddev.andengine.e.a.a.a.a.a(this)) {
                engine.a(new org.anddev.andengine.e.a.a.a.b());
            }
        } catch (org.anddev.andengine.e.a.a.b.a ignored) {
        }
        return engine;
    }

    @Override
    public final void g() {
        textures = new NoteTextures();
        soundManager = new SoundManager(this, this);
        StrumSlot.setSoundPlayer(this);

        org.anddev.andengine.opengl.c.a.a.b.a("gfx/");
        org.anddev.andengine.a.b.b.a("sfx/");

        org.anddev.andengine.opengl.c.a.a.a_2 controlTexture;

        controlTexture = new org.anddev.andengine.opengl.c.a.a.a_2(1024, 128, org.anddev.andengine.opengl.c.f.b);
        controlTexture.i();
        textures.headerTexture = org.anddev.andengine.opengl.c.a.a.b.a(controlTexture, this, "cabecalho.png", 0, 0);
        textures.logoTexture = org.anddev.andengine.opengl.c.a.a.b.a(controlTexture, this, "logo.png", 1, 0);
        textures.plusTexture = org.anddev.andengine.opengl.c.a.a.b.a(controlTexture, this, "bt_plus.png", 410 + 1, 0);
        textures.backTexture = org.anddev.andengine.opengl.c.a.a.b.a(controlTexture, this, "bt_voltar.png", 492, 0);
        textures.playTexture = org.anddev.andengine.opengl.c.a.a.b.a(controlTexture, this, "bt_play.png", 573, 0);
        textures.stopTexture = org.anddev.andengine.opengl.c.a.a.b.a(controlTexture, this, "bt_stop.png", 654, 0);
        textures.recordActiveTexture = org.anddev.andengine.opengl.c.a.a.b.a(controlTexture, this, "bt_record_ativo.png", 735, 0);
        textures.recordInactiveTexture = org.anddev.andengine.opengl.c.a.a.b.a(controlTexture, this, "bt_record_inativo.png", 816, 0);
        textures.configTexture = org.anddev.andengine.opengl.c.a.a.b.a(controlTexture, this, "bt_config.png", 897, 0);

        org.anddev.andengine.opengl.c.a.a.a_2 backgroundTexture;

        backgroundTexture = new org.anddev.andengine.opengl.c.a.a.a_2(1024, 1024, org.anddev.andengine.opengl.c.f.b);
        backgroundTexture.i();

        // Only the values 0, 1 and 2 are handled. Any other value assigns none of these textures
        // or sound paths before soundManager.load.
        switch (Flags.instrument) {
            case 0:    // Violao
                textures.background1Texture = org.anddev.andengine.opengl.c.a.a.b.a(backgroundTexture, this, "fundo_solo_violao_1.jpg", 0, 0);
                textures.background2Texture = org.anddev.andengine.opengl.c.a.a.b.a(backgroundTexture, this, "fundo_solo_violao_2.jpg", 0, 430);
                textures.dotTexture1 = org.anddev.andengine.opengl.c.a.a.b.a(backgroundTexture, this, "dot_violao_1.png", 0, 860);
                textures.dotTexture2 = org.anddev.andengine.opengl.c.a.a.b.a(backgroundTexture, this, "dot_violao_2.png", 46, 860);
                soundManager.path1 = "violao_1.ogg";
                soundManager.path2 = "violao_2.ogg";
                soundManager.path3 = "violao_3.ogg";
                soundManager.path4 = "violao_4.ogg";
                soundManager.path5 = "violao_5.ogg";
                soundManager.path6 = "violao_6.ogg";
                break;

            case 1:    // Fender
                textures.background1Texture = org.anddev.andengine.opengl.c.a.a.b.a(backgroundTexture, this, "fundo_solo_fender_1.jpg", 0, 0);
                textures.background2Texture = org.anddev.andengine.opengl.c.a.a.b.a(backgroundTexture, this, "fundo_solo_fender_2.jpg", 0, 430);
                textures.dotTexture1 = org.anddev.andengine.opengl.c.a.a.b.a(backgroundTexture, this, "dot_fender_1.png", 0, 860);
                textures.dotTexture2 = org.anddev.andengine.opengl.c.a.a.b.a(backgroundTexture, this, "dot_fender_2.png", 46, 860);
                soundManager.path1 = "fender_1.ogg";
                soundManager.path2 = "fender_2.ogg";
                soundManager.path3 = "fender_3.ogg";
                soundManager.path4 = "fender_4.ogg";
                soundManager.path5 = "fender_5.ogg";
                soundManager.path6 = "fender_6.ogg";
                break;

            case 2:    // Gibson
                textures.background1Texture = org.anddev.andengine.opengl.c.a.a.b.a(backgroundTexture, this, "fundo_solo_gibson_1.jpg", 0, 0);
                textures.background2Texture = org.anddev.andengine.opengl.c.a.a.b.a(backgroundTexture, this, "fundo_solo_gibson_2.jpg", 0, 430);
                textures.dotTexture1 = org.anddev.andengine.opengl.c.a.a.b.a(backgroundTexture, this, "dot_gibson.png", 0, 860);
                textures.dotTexture2 = org.anddev.andengine.opengl.c.a.a.b.a(backgroundTexture, this, "dot_gibson.png", 46, 860);
                soundManager.path1 = "gibson_1.ogg";
                soundManager.path2 = "gibson_2.ogg";
                soundManager.path3 = "gibson_3.ogg";
                soundManager.path4 = "gibson_4.ogg";
                soundManager.path5 = "gibson_5.ogg";
                soundManager.path6 = "gibson_6.ogg";
                break;
        }
        // The load comes after the paths are set, and assetsLoaded then stops onStart from
        // starting reload threads.
        soundManager.load();
        assetsLoaded = true;

        textures.leftArrowTexture = org.anddev.andengine.opengl.c.a.a.b.a(backgroundTexture, this, "seta_esquerda.png", 800, 0);
        textures.rightArrowTexture = org.anddev.andengine.opengl.c.a.a.b.a(backgroundTexture, this, "seta_direita.png", 848, 0);
        textures.brightnessTexture = org.anddev.andengine.opengl.c.a.a.b.a(backgroundTexture, this, "brilho.png", 900, 0);
        textures.letRingOnTexture = org.anddev.andengine.opengl.c.a.a.b.a(backgroundTexture, this, "let_ring_on.png", 800, 64);
        textures.letRingOffTexture = org.anddev.andengine.opengl.c.a.a.b.a(backgroundTexture, this, "let_ring_off.png", 800, 128);

        d.g.a(controlTexture, backgroundTexture);
    }

    @Override
    public final b h() {
        rootScene = new b();
        // adWidth and adHeight are assigned only in onResume and are 0 until then.
        scene = new SoloLayout(camera.a(), camera.b(), metrics.density, textures, this, this, this, adWidth, adHeight);
        sceneReady = true;
        fretIndex = 0;
        StrumSlot.setNotePlayer(soundManager);
        // Let-ring starts on for every instrument except 2.
        loopEnabled = Flags.instrument != 2;
        soundManager.loopEnabled = loopEnabled;
        soundManager.fretIndex = fretIndex;
        refreshMenu();

        // Gerencia AdView
        if (adView == null) {
            adView = (AdView) findViewById(R.id.adView);
        }
        adBanner = new BannerManager(this, adView);
        // This activity is the Refreshable callback, so AdManager.showInterstitial always ends in
        // refresh(), finishing this activity and the main one.
        interstitialAds = new AdManager(this, this, this);

        // Initialize google analytics
        String gaTrackingId = getResources().getString(R.string.analytics_id);
        String appName = getResources().getString(R.string.app_name);
        appName += " - Android";

        Tracker tracker = GoogleAnalytics.getInstance(this).newTracker(gaTrackingId);
        tracker.setScreenName(appName);
        tracker.send(new HitBuilders.AppViewBuilder().build());

        // Receives the scene's record, stop and play objects, so h must create scene before this
        // line.
        soloPlayer = new RecordingManager(this, rootScene, scene.recordButton, scene.stopButton,
                scene.playButton, soundManager);

        rootScene.h();
        return rootScene;
    }

    @Override
    public final void i() {
    }

    @Override
    public final void refresh() {
        // Finishes this activity and then the main one. It throws if setMainActivity was never
        // called.
        finish();
        mainActivity.finish();
    }

    @Override
    public final void startRecording() {
        soloPlayer.startRecording();
    }

    @Override
    public final void stopRecording() {
        soloPlayer.stopRecording();
    }

    @Override
    public final void openRecordings() {
        soloPlayer.openRecordings();
    }

    @Override
    public final void showToolbar() {
        RelativeLayout itemsLayout;
        MenuDialog menu;

        itemsLayout = (RelativeLayout) findViewById(R.id.guia3);

        // Criar menu com itens
        menu = new MenuDialog(this, 0);

        // Recording shows stop only; playing without recording shows stop and record (ids 1 and
        // 2); idle shows play and record (ids 0 and 2).
        if (soloPlayer.playing || soloPlayer.recording) {
            menu.addItem(new MenuItem(1, null, getResources().getDrawable(R.drawable.bt_stop)));
        } else {
            menu.addItem(new MenuItem(0, null, getResources().getDrawable(R.drawable.bt_play)));
        }

        if (!soloPlayer.recording) {
            menu.addItem(new MenuItem(2, null, getResources().getDrawable(R.drawable.bt_record_ativo)));
        }
        menu.itemClickListener = new ToolbarClickListener(this);
        menu.show(itemsLayout);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        try {
            // The billing helper sees the result first, and super runs only if the helper did not
            // handle it. A null adBanner before h throws, and then neither runs.
            if (!adBanner.billingHelper.handleActivityResult(requestCode, resultCode, intent)) {
                super.onActivityResult(requestCode, resultCode, intent);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onDestroy() {
        // The null checks cover destruction before h has assigned adBanner or adView.
        super.onDestroy();

        try {
            if (adBanner != null) {
                adBanner.dispose();
            }
            if (adView != null) {
                adView.destroy();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;

        // Back finishes only this activity, unlike refresh, which also finishes the main one.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    protected void onPause() {
        // soloPlayer is null until h runs.
        if (soloPlayer != null) {
            soloPlayer.stopRecording();
        }

        // Pause the AdView.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Settings are reread on every resume, so values changed while this screen was paused take
        // effect.
        Settings.load(getSharedPreferences(getPackageName(), MODE_PRIVATE));

        // Resume the AdView.
        if (adView == null) {
            adView = (AdView) findViewById(R.id.adView);
            adHeight = adView.getAdSize().getHeight();
            adWidth = adView.getAdSize().getWidth();
            rootLayout = (RelativeLayout) findViewById(R.id.geral);
        }
        if (Settings.rkadlEnabled) {
            adView.setVisibility(View.INVISIBLE);
            adView.setEnabled(false);
        } else {
            adView.setVisibility(View.VISIBLE);
            adView.setEnabled(true);

            // The first visible resume attaches the listener and loads an ad; later resumes only
            // resume the view paused in onPause.
            if (adRequest == null) {
                adView.setAdListener(new AdLayoutListener(this));
                adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
            } else {
                adView.resume();
            }
        }

        // Works on the first resume. After that, findViewById returns null and the resulting
        // NullPointerException is caught.
        try {
            ProgressBar loadingMessage;
            loadingMessage = (ProgressBar) findViewById(R.id.loading);
            ((RelativeLayout) loadingMessage.getParent()).removeView(loadingMessage);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        GoogleAnalytics.getInstance(this).reportActivityStart(this);

        // Reloads only when g has created soundManager and onStop has released the sounds.
        // RefreshRunnable and ResetRunnable run on two separate threads with no ordering between
        // them.
        if (soundManager != null) {
            if (!assetsLoaded) {
                new Thread(new RefreshRunnable(this)).start();
                new Thread(new ResetRunnable(this)).start();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(this).reportActivityStop(this);

        if (soundManager != null) {
            // Release happens only once per stop, and clearing the flag makes the next onStart
            // reload.
            if (assetsLoaded) {
                soundManager.release();
                assetsLoaded = false;
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public synchronized void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplies the immersive flags each time the window regains focus, but only on KitKat or
        // later with Settings.immersiveMode set.
        if (hasFocus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Settings.immersiveMode) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }
}
