/*
 * Runs the Chords screen on the game engine. f() sizes the engine from the display, g() loads the
 * header, strings, key and chord atlases plus six instrument sounds, and h() builds the scene from
 * FretboardLayout, so h() depends on the camera and textures the first two create. updateChords
 * moves the seven chords chosen in Settings into the current key and places their pads, after the
 * scene is built and again on each resume. Button sprites call back through ChordsActions,
 * RecordingActions and NoteTouchListener, and played notes go on to RecordingManager. The
 * assetsLoaded flag links g(), onStop, onStart and resetScene, so sounds are released while the
 * screen is stopped and reloaded on the next start.
 */
package br.com.dradenia.realguitar1;

import android.annotation.TargetApi;
import android.app.AlertDialog;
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

/**
 * Chords screen: builds the engine, loads the instrument's textures and sounds, and wires the seven
 * chord pads, the key picker, let-ring, recording, menus and ads.
 */
public class ChordsActivity extends org.anddev.andengine.g.a.c implements ChordsActions, RecordingActions, NoteTouchListener, Refreshable {

    /**
     * Sized to the screen in pixels in f(); h() passes its a() and b() values on to
     * FretboardLayout.
     */
    private org.anddev.andengine.c.a.a_2 camera;
    /**
     * Created in h(); it holds every sprite the scene and updateChords use, including the 13 key
     * labels.
     */
    FretboardLayout gameScene;
    /**
     * Created in h() from the layout and sound player; updateChords writes the transposed chord
     * indices into it, and it is also installed as TouchSlot's checker and ChordPad's chordBank.
     */
    FretboardChordView chordState;
    /**
     * The scene that h() fills and returns to the engine.
     */
    b entityScene;
    private GuitarTextures textures;
    /**
     * Created in g(); its six path fields are set for the instrument before load() is called.
     */
    SoundManager soundPlayer;
    /**
     * Filled in f() from real or usable display metrics; h() passes its density to
     * FretboardLayout.
     */
    private DisplayMetrics metrics;
    private Vibrator vibrator;
    /**
     * Key index 0–12, restored from Settings in h(); updateChords indexes the 13-entry label array
     * with it, so a value outside that range throws ArrayIndexOutOfBoundsException there.
     */
    int keyIndex;
    /**
     * Chosen per instrument in h() and flipped by toggleLetRing; it also decides which of the two
     * let-ring sprites h() adds to the scene.
     */
    boolean loopEnabled;
    RelativeLayout layout;
    private AdView adView;
    /**
     * Set together with adHeight from the banner's AdSize in onResume, only while adView is still
     * null, and passed to FretboardLayout in h().
     */
    private int adWidth;
    private int adHeight;
    /**
     * Null until the first onResume that shows the banner; from then on, resumes call
     * adView.resume() instead of building and loading another request.
     */
    private AdRequest adRequest;
    /**
     * Created at the end of h(); onPause checks it for null, while showMenu, showToolbar and the
     * recording callbacks require h() to have run.
     */
    RecordingManager controller;
    /**
     * Created in h(); exitApp uses it for the one interstitial this screen shows.
     */
    AdManager helper;
    /**
     * Created in h(); onActivityResult forwards purchase replies to its billing helper and
     * onDestroy disposes it.
     */
    BannerManager adManager;
    ProgressDialog progressDialog;
    /**
     * Static so refresh() can also close the main activity; setActivity must run before refresh()
     * is reached.
     */
    private static RealGuitarActivity mainActivity;
    /**
     * Makes the interstitial branch run only once per instance; every later call exits through
     * refresh().
     */
    boolean interstitialShown = false;
    /**
     * True from asset loading in g() until release in onStop(); onStart() reads it to decide
     * whether to start the reload tasks.
     */
    boolean assetsLoaded = false;

    public static void setActivity(RealGuitarActivity mainActivity1) {
        mainActivity = mainActivity1;
    }

    /**
     * Shows the loading dialog when show is true and dismisses it otherwise, on the UI thread.
     */
    synchronized void postOnUi(boolean show) {
        runOnUiThread(new UiUpdateRunnable(this, show));
    }

    /**
     * Called after the sounds were reloaded; onStart and onStop read the flag.
     */
    void resetScene() {
        // Without this, the next onStop would skip release() and the next onStart would start yet
        // another reload.
        assetsLoaded = true;
    }

    /**
     * Shows the interstitial the first time; afterwards closes this and the main activity.
     */
    void exitApp() {
        try {
            if (!interstitialShown) {
                interstitialShown = true;
                // The flag is set before the show, so even if showInterstitial throws, the next
                // call goes straight to refresh().
                helper.showInterstitial();
            } else {
                refresh();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Moves a chord index by the key's distance from C (key 7), seven chord types per semitone,
     * wrapping around the 84 chords. Example: Am7 (69) in key D (9) gives Bm7 (83).
     */
    static int transpose(int chord, int key) {
        // Adding 84 before the second % keeps the result in 0–83 when the sum is negative, since
        // Java's % keeps the dividend's sign: chord 3 in key 0 gives 3 − 49 = −46, −46 % 84 = −46,
        // then −46 + 84 = 38.
        return ((chord + 7 * (key - 7)) % 84 + 84) % 84;
    }

    /**
     * Places the seven pads for the chosen chords in the current key and swaps the key label; the
     * scene itself changes on the update loop.
     */
    final void updateChords() {
        // Pads 1 to 7 take Settings.chord1Index to chord7Index, each moved into the current key.
        chordState.fretState1 = transpose(Settings.chord1Index, keyIndex);
        chordState.fretState2 = transpose(Settings.chord2Index, keyIndex);
        chordState.fretState3 = transpose(Settings.chord3Index, keyIndex);
        chordState.fretState4 = transpose(Settings.chord4Index, keyIndex);
        chordState.fretState5 = transpose(Settings.chord5Index, keyIndex);
        chordState.fretState6 = transpose(Settings.chord6Index, keyIndex);
        chordState.fretState7 = transpose(Settings.chord7Index, keyIndex);
        // placeSprite takes the pad number 1–7, matching the fretState fields just set.
        for (int chord = 1; chord <= 7; chord++) {
            chordState.placeSprite(chord);
        }
        org.anddev.andengine.d.e.b[] keyLabels = {gameScene.keyLabel1, gameScene.keyLabel2, gameScene.keyLabel3, gameScene.keyLabel4,
                gameScene.keyLabel5, gameScene.keyLabel6, gameScene.keyLabel7, gameScene.keyLabel8, gameScene.keyLabel9,
                gameScene.keyLabel10, gameScene.keyLabel11, gameScene.keyLabel12, gameScene.keyLabel13};
        // keyLabels[keyIndex] becomes the pending label; onEntitiesLoaded later copies
        // backgroundEntity into titleEntity as the label now shown.
        chordState.backgroundEntity = keyLabels[keyIndex];
        a(new SceneEntityRefresher(this));
    }

    /**
     * The pads and key label now shown are the ones the next update replaces.
     */
    final void onEntitiesLoaded() {
        chordState.titleEntity = chordState.backgroundEntity;
        chordState.slot1Entity = chordState.fingerEntity1;
        chordState.slot2Entity = chordState.fingerEntity2;
        chordState.slot3Entity = chordState.fingerEntity3;
        chordState.slot4Entity = chordState.fingerEntity4;
        chordState.slot5Entity = chordState.fingerEntity5;
        chordState.slot6Entity = chordState.fingerEntity6;
        chordState.slot7Entity = chordState.fingerEntity7;
    }

    @Override
    protected void onSetContentView(View engineView) {
        // The engine view goes in at index 0 of R.id.geral with -1, -1 (MATCH_PARENT) sizes, so it
        // fills that layout and the layout's other children draw above it.
        setContentView(R.layout.main);
        ((RelativeLayout) findViewById(R.id.geral)).addView(engineView, 0, new RelativeLayout.LayoutParams(-1, -1));
    }

    // Botão de configuração: recording is stopped before the menu opens.
    @Override
    public final void showMenu() {
        controller.stopRecording();
        MenuDialog menu = new MenuDialog(this, 1);
        menu.addItem(new MenuItem(0, getResources().getString(R.string.menu_preferences), getResources().getDrawable(R.drawable.ic_preferences)));
        menu.addItem(new MenuItem(1, getResources().getString(R.string.menu_about), getResources().getDrawable(R.drawable.ic_about)));
        menu.addItem(new MenuItem(2, getResources().getString(R.string.menu_rate), getResources().getDrawable(R.drawable.ic_rate)));
        menu.addItem(new MenuItem(3, getResources().getString(R.string.menu_facebook), getResources().getDrawable(R.drawable.ic_facebook)));
        // Items 4 and 5 are added only while Settings.rkadlEnabled is false; the other ids stay
        // the same whether or not they are present.
        if (!Settings.rkadlEnabled) {
            menu.addItem(new MenuItem(4, getResources().getString(R.string.menu_more_apps), getResources().getDrawable(R.drawable.ic_more_apps)));
            menu.addItem(new MenuItem(5, getResources().getString(R.string.menu_remove_ads), getResources().getDrawable(R.drawable.ic_remove_ads)));
        }
        menu.addItem(new MenuItem(6, getResources().getString(R.string.menu_exit), getResources().getDrawable(R.drawable.ic_exit)));
        menu.itemClickListener = new MenuItemClickListener(this);
        menu.show(findViewById(R.id.guia));
    }

    // Botão voltar
    @Override
    public final void back() {
        // Finishes only this screen; the main activity stays open, unlike refresh().
        finish();
    }

    // Botão mais: the toolbar offers the recordings or stop, and record unless recording.
    @Override
    public final void showToolbar() {
        MenuDialog menu = new MenuDialog(this, 0);
        // Item ids are 0 play, 1 stop and 2 record; stop takes play's place while either playback
        // or recording runs.
        if (controller.playing || controller.recording) {
            menu.addItem(new MenuItem(1, null, getResources().getDrawable(R.drawable.bt_stop)));
        } else {
            menu.addItem(new MenuItem(0, null, getResources().getDrawable(R.drawable.bt_play)));
        }
        if (!controller.recording) {
            menu.addItem(new MenuItem(2, null, getResources().getDrawable(R.drawable.bt_record_ativo)));
        }
        menu.itemClickListener = new OptionMenuListener(this);
        menu.show(findViewById(R.id.guia3));
    }

    // Botão do tom: the chosen key goes to PreferenceSelectListener.
    @Override
    public final void chooseKey() {
        // keyIndex is passed as the checked row, so the rows of R.array.keys have to follow the
        // 0–12 key indices.
        new AlertDialog.Builder(this).setSingleChoiceItems(R.array.keys, keyIndex, new PreferenceSelectListener(this)).create().show();
    }

    // Let-ring: SoundManager gets the same flag so the sound matches the button swapped below.
    @Override
    public final void toggleLetRing() {
        // The flag changes at once; the visible button is swapped later through
        // EntitySwapRunnable.
        loopEnabled = !loopEnabled;
        soundPlayer.loopEnabled = loopEnabled;
        a(new EntitySwapRunnable(this));
    }

    @Override
    public final void onNotePlayed(int string, int semitones) {
        controller.recordEvent(string, semitones);
    }

    @Override
    public final void startRecording() {
        controller.startRecording();
    }

    @Override
    public final void stopRecording() {
        controller.stopRecording();
    }

    @Override
    public final void openRecordings() {
        controller.openRecordings();
    }

    /**
     * Value 1 makes the sprite fully visible, then fades it out; value 2 plays a grow animation;
     * other values only vibrate.
     */
    @Override
    public final synchronized void onNoteTouch(org.anddev.andengine.d.e.b sprite, int value) {
        // The catch also covers a null vibrator, left that way when the service lookup in f()
        // failed, so a touch never throws out of here.
        try {
            if (Settings.animatedEnabled) {
                switch (value) {
                    case 1:
                        sprite.m = 1f;
                        d.a(new org.anddev.andengine.c.b.b.b(0.05f, new FadeOutRunnable(this, sprite)));
                        break;
                    case 2:
                        d.a(new org.anddev.andengine.c.b.b.b(0.01f, new ScaleUpRunnable(this, sprite)));
                        break;
                }
            }
            if (Settings.vibrateEnabled) {
                // A 25 ms buzz on every touch, whatever the animation setting or value.
                vibrator.vibrate(25);
            }
        } catch (Exception ignored) {
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public final org.anddev.andengine.c.a_2 f() {
        // Settings must be loaded first, because immersiveMode decides which metrics are read.
        Settings.load(getSharedPreferences(getPackageName(), MODE_PRIVATE));
        metrics = new DisplayMetrics();
        // On KitKat and later with immersive mode on, real metrics include the navigation bar area
        // that onWindowFocusChanged hides; otherwise only the usable area is measured.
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

        try {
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
        textures = new GuitarTextures();
        soundPlayer = new SoundManager(this, this);
        // TouchSlot and ChordPad keep this activity in static fields, so they always use the
        // instance that loaded resources last.
        TouchSlot.setListener(this);
        ChordPad.soundPlayer = this;

        org.anddev.andengine.opengl.c.a.a.b.a("gfx/");
        org.anddev.andengine.a.b.b.a("sfx/");

        // Header row as on the Solo screen: a 1024×128 atlas, buttons 81 px apart from x 492.
        org.anddev.andengine.opengl.c.a.a.a_2 controlTexture = new org.anddev.andengine.opengl.c.a.a.a_2(1024, 128, org.anddev.andengine.opengl.c.f.b);
        controlTexture.i();
        textures.headerTexture = org.anddev.andengine.opengl.c.a.a.b.a(controlTexture, this, "cabecalho.png", 0, 0);
        textures.logoTexture = org.anddev.andengine.opengl.c.a.a.b.a(controlTexture, this, "logo.png", 1, 0);
        textures.plusTexture = org.anddev.andengine.opengl.c.a.a.b.a(controlTexture, this, "bt_plus.png", 411, 0);
        textures.backTexture = org.anddev.andengine.opengl.c.a.a.b.a(controlTexture, this, "bt_voltar.png", 492, 0);
        textures.playTexture = org.anddev.andengine.opengl.c.a.a.b.a(controlTexture, this, "bt_play.png", 573, 0);
        textures.stopTexture = org.anddev.andengine.opengl.c.a.a.b.a(controlTexture, this, "bt_stop.png", 654, 0);
        textures.recordActiveTexture = org.anddev.andengine.opengl.c.a.a.b.a(controlTexture, this, "bt_record_ativo.png", 735, 0);
        textures.recordInactiveTexture = org.anddev.andengine.opengl.c.a.a.b.a(controlTexture, this, "bt_record_inativo.png", 816, 0);
        textures.configTexture = org.anddev.andengine.opengl.c.a.a.b.a(controlTexture, this, "bt_config.png", 897, 0);

        // Strings background at 0,0 (at most 800×512), buttons from x 800, 64 px apart, and the 13
        // key labels from y 520 in 128×64 places.
        org.anddev.andengine.opengl.c.a.a.a_2 backgroundTexture = new org.anddev.andengine.opengl.c.a.a.a_2(1024, 1024, org.anddev.andengine.opengl.c.f.b);
        backgroundTexture.i();
        // An instrument value other than 0, 1 or 2 leaves stringsTexture and all six sound paths
        // unset before load().
        switch (Flags.instrument) {
            case 0:    // Violao
                textures.stringsTexture = org.anddev.andengine.opengl.c.a.a.b.a(backgroundTexture, this, "fundo_acordes_violao.jpg", 0, 0);
                soundPlayer.path1 = "violao_1.ogg";
                soundPlayer.path2 = "violao_2.ogg";
                soundPlayer.path3 = "violao_3.ogg";
                soundPlayer.path4 = "violao_4.ogg";
                soundPlayer.path5 = "violao_5.ogg";
                soundPlayer.path6 = "violao_6.ogg";
                break;

            case 1:    // Fender
                textures.stringsTexture = org.anddev.andengine.opengl.c.a.a.b.a(backgroundTexture, this, "fundo_acordes_fender.jpg", 0, 0);
                soundPlayer.path1 = "fender_1.ogg";
                soundPlayer.path2 = "fender_2.ogg";
                soundPlayer.path3 = "fender_3.ogg";
                soundPlayer.path4 = "fender_4.ogg";
                soundPlayer.path5 = "fender_5.ogg";
                soundPlayer.path6 = "fender_6.ogg";
                break;

            case 2:    // Gibson
                textures.stringsTexture = org.anddev.andengine.opengl.c.a.a.b.a(backgroundTexture, this, "fundo_acordes_gibson.jpg", 0, 0);
                soundPlayer.path1 = "gibson_1.ogg";
                soundPlayer.path2 = "gibson_2.ogg";
                soundPlayer.path3 = "gibson_3.ogg";
                soundPlayer.path4 = "gibson_4.ogg";
                soundPlayer.path5 = "gibson_5.ogg";
                soundPlayer.path6 = "gibson_6.ogg";
                break;
        }
        // The six paths must be set before load(); marking assetsLoaded here lets the first onStop
        // release the sounds.
        soundPlayer.load();
        assetsLoaded = true;

        textures.keyButtonTexture = org.anddev.andengine.opengl.c.a.a.b.a(backgroundTexture, this, "bt_tom.png", 800, 0);
        textures.letRingOnTexture = org.anddev.andengine.opengl.c.a.a.b.a(backgroundTexture, this, "let_ring_on.png", 800, 64);
        textures.letRingOffTexture = org.anddev.andengine.opengl.c.a.a.b.a(backgroundTexture, this, "let_ring_off.png", 800, 128);
        textures.cellTexture = org.anddev.andengine.opengl.c.a.a.b.a(backgroundTexture, this, "brilho.png", 800, 192);
        // Eight 128-px labels fill the 1024-px row at y 520, and the last five start the next row
        // at y 584.
        textures.keyTexture1 = org.anddev.andengine.opengl.c.a.a.b.a(backgroundTexture, this, "tom_0.png", 0, 520);
        textures.keyTexture2 = org.anddev.andengine.opengl.c.a.a.b.a(backgroundTexture, this, "tom_1.png", 128, 520);
        textures.keyTexture3 = org.anddev.andengine.opengl.c.a.a.b.a(backgroundTexture, this, "tom_2.png", 256, 520);
        textures.keyTexture4 = org.anddev.andengine.opengl.c.a.a.b.a(backgroundTexture, this, "tom_3.png", 384, 520);
        textures.keyTexture5 = org.anddev.andengine.opengl.c.a.a.b.a(backgroundTexture, this, "tom_4.png", 512, 520);
        textures.keyTexture6 = org.anddev.andengine.opengl.c.a.a.b.a(backgroundTexture, this, "tom_5.png", 640, 520);
        textures.keyTexture7 = org.anddev.andengine.opengl.c.a.a.b.a(backgroundTexture, this, "tom_6.png", 768, 520);
        textures.keyTexture8 = org.anddev.andengine.opengl.c.a.a.b.a(backgroundTexture, this, "tom_7.png", 896, 520);
        textures.keyTexture9 = org.anddev.andengine.opengl.c.a.a.b.a(backgroundTexture, this, "tom_8.png", 0, 584);
        textures.keyTexture10 = org.anddev.andengine.opengl.c.a.a.b.a(backgroundTexture, this, "tom_9.png", 128, 584);
        textures.keyTexture11 = org.anddev.andengine.opengl.c.a.a.b.a(backgroundTexture, this, "tom_10.png", 256, 584);
        textures.keyTexture12 = org.anddev.andengine.opengl.c.a.a.b.a(backgroundTexture, this, "tom_11.png", 384, 584);
        textures.keyTexture13 = org.anddev.andengine.opengl.c.a.a.b.a(backgroundTexture, this, "tom_12.png", 512, 584);

        // One picture per chord in 128×64 places, eight to a row.
        org.anddev.andengine.opengl.c.a.a.a_2 chordTexture = new org.anddev.andengine.opengl.c.a.a.a_2(1024, 1024, org.anddev.andengine.opengl.c.f.b);
        chordTexture.i();
        // Chord n sits at x = (n % 8) × 128, y = (n / 8) × 64, so chord 69 is at 640, 512; the 84
        // chords take 11 rows, 704 of the atlas's 1024 px.
        textures.chordTexture0 = org.anddev.andengine.opengl.c.a.a.b.a(chordTexture, this, "acorde_0.png", 0, 0);
        textures.chordTexture1 = org.anddev.andengine.opengl.c.a.a.b.a(chordTexture, this, "acorde_1.png", 128, 0);
        textures.chordTexture2 = org.anddev.andengine.opengl.c.a.a.b.a(chordTexture, this, "acorde_2.png", 256, 0);
        textures.chordTexture3 = org.anddev.andengine.opengl.c.a.a.b.a(chordTexture, this, "acorde_3.png", 384, 0);
        textures.chordTexture4 = org.anddev.andengine.opengl.c.a.a.b.a(chordTexture, this, "acorde_4.png", 512, 0);
        textures.chordTexture5 = org.anddev.andengine.opengl.c.a.a.b.a(chordTexture, this, "acorde_5.png", 640, 0);
        textures.chordTexture6 = org.anddev.andengine.opengl.c.a.a.b.a(chordTexture, this, "acorde_6.png", 768, 0);
        textures.chordTexture7 = org.anddev.andengine.opengl.c.a.a.b.a(chordTexture, this, "acorde_7.png", 896, 0);
        textures.chordTexture8 = org.anddev.andengine.opengl.c.a.a.b.a(chordTexture, this, "acorde_8.png", 0, 64);
        textures.chordTexture9 = org.anddev.andengine.opengl.c.a.a.b.a(chordTexture, this, "acorde_9.png", 128, 64);
        textures.chordTexture10 = org.anddev.andengine.opengl.c.a.a.b.a(chordTexture, this, "acorde_10.png", 256, 64);
        textures.chordTexture11 = org.anddev.andengine.opengl.c.a.a.b.a(chordTexture, this, "acorde_11.png", 384, 64);
        textures.chordTexture12 = org.anddev.andengine.opengl.c.a.a.b.a(chordTexture, this, "acorde_12.png", 512, 64);
        textures.chordTexture13 = org.anddev.andengine.opengl.c.a.a.b.a(chordTexture, this, "acorde_13.png", 640, 64);
        textures.chordTexture14 = org.anddev.andengine.opengl.c.a.a.b.a(chordTexture, this, "acorde_14.png", 768, 64);
        textures.chordTexture15 = org.anddev.andengine.opengl.c.a.a.b.a(chordTexture, this, "acorde_15.png", 896, 64);
        textures.chordTexture16 = org.anddev.andengine.opengl.c.a.a.b.a(chordTexture, this, "acorde_16.png", 0, 128);
        textures.chordTexture17 = org.anddev.andengine.opengl.c.a.a.b.a(chordTexture, this, "acorde_17.png", 128, 128);
        textures.chordTexture18 = org.anddev.andengine.opengl.c.a.a.b.a(chordTexture, this, "acorde_18.png", 256, 128);
        textures.chordTexture19 = org.anddev.andengine.opengl.c.a.a.b.a(chordTexture, this, "acorde_19.png", 384, 128);
        textures.chordTexture20 = org.anddev.andengine.opengl.c.a.a.b.a(chordTexture, this, "acorde_20.png", 512, 128);
        textures.chordTexture21 = org.anddev.andengine.opengl.c.a.a.b.a(chordTexture, this, "acorde_21.png", 640, 128);
        textures.chordTexture22 = org.anddev.andengine.opengl.c.a.a.b.a(chordTexture, this, "acorde_22.png", 768, 128);
        textures.chordTexture23 = org.anddev.andengine.opengl.c.a.a.b.a(chordTexture, this, "acorde_23.png", 896, 128);
        textures.chordTexture24 = org.anddev.andengine.opengl.c.a.a.b.a(chordTexture, this, "acorde_24.png", 0, 192);
        textures.chordTexture25 = org.anddev.andengine.opengl.c.a.a.b.a(chordTexture, this, "acorde_25.png", 128, 192);
        textures.chordTexture26 = org.anddev.andengine.opengl.c.a.a.b.a(chordTexture, this, "acorde_26.png", 256, 192);
        textures.chordTexture27 = org.anddev.andengine.opengl.c.a.a.b.a(chordTexture, this, "acorde_27.png", 384, 192);
        textures.chordTexture28 = org.anddev.andengine.opengl.c.a.a.b.a(chordTexture, this, "acorde_28.png", 512, 192);
        textures.chordTexture29 = org.anddev.andengine.opengl.c.a.a.b.a(chordTexture, this, "acorde_29.png", 640, 192);
        textures.chordTexture30 = org.anddev.andengine.opengl.c.a.a.b.a(chordTexture, this, "acorde_30.png", 768, 192);
        textures.chordTexture31 = org.anddev.andengine.opengl.c.a.a.b.a(chordTexture, this, "acorde_31.png", 896, 192);
        textures.chordTexture32 = org.anddev.andengine.opengl.c.a.a.b.a(chordTexture, this, "acorde_32.png", 0, 256);
        textures.chordTexture33 = org.anddev.andengine.opengl.c.a.a.b.a(chordTexture, this, "acorde_33.png", 128, 256);
        textures.chordTexture34 = org.anddev.andengine.opengl.c.a.a.b.a(chordTexture, this, "acorde_34.png", 256, 256);
        textures.chordTexture35 = org.anddev.andengine.opengl.c.a.a.b.a(chordTexture, this, "acorde_35.png", 384, 256);
        textures.chordTexture36 = org.anddev.andengine.opengl.c.a.a.b.a(chordTexture, this, "acorde_36.png", 512, 256);
        textures.chordTexture37 = org.anddev.andengine.opengl.c.a.a.b.a(chordTexture, this, "acorde_37.png", 640, 256);
        textures.chordTexture38 = org.anddev.andengine.opengl.c.a.a.b.a(chordTexture, this, "acorde_38.png", 768, 256);
        textures.chordTexture39 = org.anddev.andengine.opengl.c.a.a.b.a(chordTexture, this, "acorde_39.png", 896, 256);
        textures.chordTexture40 = org.anddev.andengine.opengl.c.a.a.b.a(chordTexture, this, "acorde_40.png", 0, 320);
        textures.chordTexture41 = org.anddev.andengine.opengl.c.a.a.b.a(chordTexture, this, "acorde_41.png", 128, 320);
        textures.chordTexture42 = org.anddev.andengine.opengl.c.a.a.b.a(chordTexture, this, "acorde_42.png", 256, 320);
        textures.chordTexture43 = org.anddev.andengine.opengl.c.a.a.b.a(chordTexture, this, "acorde_43.png", 384, 320);
        textures.chordTexture44 = org.anddev.andengine.opengl.c.a.a.b.a(chordTexture, this, "acorde_44.png", 512, 320);
        textures.chordTexture45 = org.anddev.andengine.opengl.c.a.a.b.a(chordTexture, this, "acorde_45.png", 640, 320);
        textures.chordTexture46 = org.anddev.andengine.opengl.c.a.a.b.a(chordTexture, this, "acorde_46.png", 768, 320);
        textures.chordTexture47 = org.anddev.andengine.opengl.c.a.a.b.a(chordTexture, this, "acorde_47.png", 896, 320);
        textures.chordTexture48 = org.anddev.andengine.opengl.c.a.a.b.a(chordTexture, this, "acorde_48.png", 0, 384);
        textures.chordTexture49 = org.anddev.andengine.opengl.c.a.a.b.a(chordTexture, this, "acorde_49.png", 128, 384);
        textures.chordTexture50 = org.anddev.andengine.opengl.c.a.a.b.a(chordTexture, this, "acorde_50.png", 256, 384);
        textures.chordTexture51 = org.anddev.andengine.opengl.c.a.a.b.a(chordTexture, this, "acorde_51.png", 384, 384);
        textures.chordTexture52 = org.anddev.andengine.opengl.c.a.a.b.a(chordTexture, this, "acorde_52.png", 512, 384);
        textures.chordTexture53 = org.anddev.andengine.opengl.c.a.a.b.a(chordTexture, this, "acorde_53.png", 640, 384);
        textures.chordTexture54 = org.anddev.andengine.opengl.c.a.a.b.a(chordTexture, this, "acorde_54.png", 768, 384);
        textures.chordTexture55 = org.anddev.andengine.opengl.c.a.a.b.a(chordTexture, this, "acorde_55.png", 896, 384);
        textures.chordTexture56 = org.anddev.andengine.opengl.c.a.a.b.a(chordTexture, this, "acorde_56.png", 0, 448);
        textures.chordTexture57 = org.anddev.andengine.opengl.c.a.a.b.a(chordTexture, this, "acorde_57.png", 128, 448);
        textures.chordTexture58 = org.anddev.andengine.opengl.c.a.a.b.a(chordTexture, this, "acorde_58.png", 256, 448);
        textures.chordTexture59 = org.anddev.andengine.opengl.c.a.a.b.a(chordTexture, this, "acorde_59.png", 384, 448);
        textures.chordTexture60 = org.anddev.andengine.opengl.c.a.a.b.a(chordTexture, this, "acorde_60.png", 512, 448);
        textures.chordTexture61 = org.anddev.andengine.opengl.c.a.a.b.a(chordTexture, this, "acorde_61.png", 640, 448);
        textures.chordTexture62 = org.anddev.andengine.opengl.c.a.a.b.a(chordTexture, this, "acorde_62.png", 768, 448);
        textures.chordTexture63 = org.anddev.andengine.opengl.c.a.a.b.a(chordTexture, this, "acorde_63.png", 896, 448);
        textures.chordTexture64 = org.anddev.andengine.opengl.c.a.a.b.a(chordTexture, this, "acorde_64.png", 0, 512);
        textures.chordTexture65 = org.anddev.andengine.opengl.c.a.a.b.a(chordTexture, this, "acorde_65.png", 128, 512);
        textures.chordTexture66 = org.anddev.andengine.opengl.c.a.a.b.a(chordTexture, this, "acorde_66.png", 256, 512);
        textures.chordTexture67 = org.anddev.andengine.opengl.c.a.a.b.a(chordTexture, this, "acorde_67.png", 384, 512);
        textures.chordTexture68 = org.anddev.andengine.opengl.c.a.a.b.a(chordTexture, this, "acorde_68.png", 512, 512);
        textures.chordTexture69 = org.anddev.andengine.opengl.c.a.a.b.a(chordTexture, this, "acorde_69.png", 640, 512);
        textures.chordTexture70 = org.anddev.andengine.opengl.c.a.a.b.a(chordTexture, this, "acorde_70.png", 768, 512);
        textures.chordTexture71 = org.anddev.andengine.opengl.c.a.a.b.a(chordTexture, this, "acorde_71.png", 896, 512);
        textures.chordTexture72 = org.anddev.andengine.opengl.c.a.a.b.a(chordTexture, this, "acorde_72.png", 0, 576);
        textures.chordTexture73 = org.anddev.andengine.opengl.c.a.a.b.a(chordTexture, this, "acorde_73.png", 128, 576);
        textures.chordTexture74 = org.anddev.andengine.opengl.c.a.a.b.a(chordTexture, this, "acorde_74.png", 256, 576);
        textures.chordTexture75 = org.anddev.andengine.opengl.c.a.a.b.a(chordTexture, this, "acorde_75.png", 384, 576);
        textures.chordTexture76 = org.anddev.andengine.opengl.c.a.a.b.a(chordTexture, this, "acorde_76.png", 512, 576);
        textures.chordTexture77 = org.anddev.andengine.opengl.c.a.a.b.a(chordTexture, this, "acorde_77.png", 640, 576);
        textures.chordTexture78 = org.anddev.andengine.opengl.c.a.a.b.a(chordTexture, this, "acorde_78.png", 768, 576);
        textures.chordTexture79 = org.anddev.andengine.opengl.c.a.a.b.a(chordTexture, this, "acorde_79.png", 896, 576);
        textures.chordTexture80 = org.anddev.andengine.opengl.c.a.a.b.a(chordTexture, this, "acorde_80.png", 0, 640);
        textures.chordTexture81 = org.anddev.andengine.opengl.c.a.a.b.a(chordTexture, this, "acorde_81.png", 128, 640);
        textures.chordTexture82 = org.anddev.andengine.opengl.c.a.a.b.a(chordTexture, this, "acorde_82.png", 256, 640);
        textures.chordTexture83 = org.anddev.andengine.opengl.c.a.a.b.a(chordTexture, this, "acorde_83.png", 384, 640);

        d.g.a(controlTexture, backgroundTexture, chordTexture);
    }

    @Override
    public final b h() {
        entityScene = new b();
        gameScene = new FretboardLayout(camera.a(), camera.b(), metrics.density, textures, this, this, adWidth, adHeight);
        chordState = new FretboardChordView(gameScene, soundPlayer);
        // The same static pattern as in g(): the new chordState serves every TouchSlot and
        // ChordPad.
        TouchSlot.setChecker(chordState);
        ChordPad.chordBank = chordState;
        keyIndex = Settings.keyIndex;
        // Let-ring starts off for instrument 2 and on for the others.
        loopEnabled = Flags.instrument != 2;
        soundPlayer.loopEnabled = loopEnabled;

        // The compact header uses only the plus button; otherwise record, stop and the
        // recordings button are shown.
        entityScene.c(gameScene.header);
        entityScene.c(gameScene.logo);
        entityScene.c(gameScene.configButton);
        entityScene.a((org.anddev.andengine.d.c.e) gameScene.configButton);
        entityScene.c(gameScene.backButton);
        entityScene.a((org.anddev.andengine.d.c.e) gameScene.backButton);
        if (gameScene.compact) {
            entityScene.c(gameScene.plusButton);
            entityScene.a((org.anddev.andengine.d.c.e) gameScene.plusButton);
        } else {
            entityScene.c(gameScene.stopButton);
            gameScene.stopButton.a(false);
            entityScene.c(gameScene.recordButton);
            gameScene.recordButton.a(true);
            entityScene.a((org.anddev.andengine.d.c.e) gameScene.recordButton);
            entityScene.c(gameScene.recordInactiveButton);
            entityScene.c(gameScene.playButton);
            entityScene.a((org.anddev.andengine.d.c.e) gameScene.playButton);
        }
        entityScene.c(gameScene.stringsSprite);
        entityScene.c(gameScene.keyButton);
        entityScene.a((org.anddev.andengine.d.c.e) gameScene.keyButton);
        // Only one of the two let-ring sprites goes into the scene, the one matching loopEnabled.
        org.anddev.andengine.d.e.b letRing = loopEnabled ? gameScene.letRingOnButton : gameScene.letRingOffButton;
        entityScene.c(letRing);
        entityScene.a((org.anddev.andengine.d.c.e) letRing);
        // 6 strings × 7 pads
        for (int i = 0; i <= 41; i++) {
            entityScene.c(gameScene.getCellSprite(i));
            entityScene.a((org.anddev.andengine.d.c.e) gameScene.getCellSprite(i));
        }
        // Needs chordState, the key labels and keyIndex set above, so it has to come after them.
        updateChords();

        // Gerencia AdView
        if (adView == null) {
            adView = (AdView) findViewById(R.id.adView);
        }
        // The constructor starts billing setup and hides the banner when Settings.rkadlEnabled is
        // set.
        adManager = new BannerManager(this, adView);
        helper = new AdManager(this, this, this);

        // One app-view hit is sent each time a scene is built, under the app name followed by " -
        // Android".
        Tracker tracker = GoogleAnalytics.getInstance(this).newTracker(getResources().getString(R.string.analytics_id));
        tracker.setScreenName(getResources().getString(R.string.app_name) + " - Android");
        tracker.send(new HitBuilders.AppViewBuilder().build());

        // Needs the scene's buttons, so it must be created after the layout.
        controller = new RecordingManager(this, entityScene, gameScene.recordButton, gameScene.stopButton,
                gameScene.playButton, soundPlayer);

        entityScene.h();
        return entityScene;
    }

    @Override
    public final void i() {
    }

    /**
     * Closes both this screen and the main activity; mainActivity must be set.
     */
    @Override
    public final void refresh() {
        // This screen finishes first; a null mainActivity then throws, and when refresh() is
        // reached from exitApp that exception is dropped there.
        finish();
        mainActivity.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        try {
            // A false return passes the result on to super; if adManager or its helper is null,
            // the exception is dropped and super is not called either.
            if (!adManager.billingHelper.handleActivityResult(requestCode, resultCode, intent)) {
                super.onActivityResult(requestCode, resultCode, intent);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // The billing connection is unbound and then the banner destroyed; both share one
            // catch, so a failure in the first skips the second.
            if (adManager != null) {
                adManager.dispose();
            }
            if (adView != null) {
                adView.destroy();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes this screen directly and consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // Recording stops and the banner pauses before super.onPause; the null checks cover a
        // pause before h() has run.
        if (controller != null) {
            controller.stopRecording();
        }
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Settings are re-read on every resume, so flags changed elsewhere, such as rkadlEnabled
        // or the chosen chords, take effect here.
        Settings.load(getSharedPreferences(getPackageName(), MODE_PRIVATE));
        // Chords chosen in the preferences dialog show when it closes.
        if (chordState != null) {
            updateChords();
        }

        // Looked up once; the ad size and the root layout are read in the same pass.
        if (adView == null) {
            adView = (AdView) findViewById(R.id.adView);
            adHeight = adView.getAdSize().getHeight();
            adWidth = adView.getAdSize().getWidth();
            layout = (RelativeLayout) findViewById(R.id.geral);
        }
        // Hides the banner whenever Settings.rkadlEnabled is set, the same view state
        // BannerManager.setAdVisible(false) produces.
        if (Settings.rkadlEnabled) {
            adView.setVisibility(View.INVISIBLE);
            adView.setEnabled(false);
        } else {
            adView.setVisibility(View.VISIBLE);
            adView.setEnabled(true);
            // The first resume that shows the banner attaches AdLoadedListener and loads; later
            // ones only resume the paused view.
            if (adRequest == null) {
                adView.setAdListener(new AdLoadedListener(this));
                adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
            } else {
                adView.resume();
            }
        }

        try {
            // The loading bar is removed on the first resume; later resumes find no view, and the
            // exception that follows is ignored.
            ProgressBar loadingMessage = (ProgressBar) findViewById(R.id.loading);
            ((RelativeLayout) loadingMessage.getParent()).removeView(loadingMessage);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Analytics activity tracking starts here and stops in onStop.
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
        // After onStop has released the sounds, they are reloaded behind the loading dialog.
        if (soundPlayer != null && !assetsLoaded) {
            // One thread runs ShowLoadingRunnable for the dialog and the other ChordsResetRunnable
            // for the reload; resetScene() sets the flag again afterwards.
            new Thread(new ShowLoadingRunnable(this)).start();
            new Thread(new ChordsResetRunnable(this)).start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
        // Sounds are released only while loaded, and the flag is cleared, so the next onStart
        // reloads them.
        if (soundPlayer != null && assetsLoaded) {
            soundPlayer.release();
            assetsLoaded = false;
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public synchronized void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Applied on every focus gain, so the system bars are hidden again after a dialog such as
        // the menus takes focus and gives it back.
        if (hasFocus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Settings.immersiveMode) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }
}
