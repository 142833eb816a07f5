/*
 * Runs a portrait lane-dodging car game on AndEngine: a player car near the bottom of a 480×800
 * camera is steered by four on-screen buttons while five obstacle cars fall down six lanes over a
 * scrolling striped background. Each frame the scene's update handler tests the player against
 * every obstacle and every obstacle pair; a hit goes through Carpma, which either starts a new
 * round through Basla or ends the game through Stop, and the restart button later calls Restart.
 * Obstacles that leave the bottom of the screen respawn above it with a new lane and speed and add
 * to the score. Speed, score, crash count and the lane table live in static fields so the static
 * nested Engel class can read and change them, and the resource step must run before the scene
 * step that builds sprites, texts and sounds from its results.
 */
package com.obnodex.car1;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MotionEvent;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.util.Random;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.entity.util.FPSLogger;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.debug.Debug;

/**
 * SimpleBaseGameActivity drives setup in order: onCreateEngineOptions, then onCreateResources,
 * then onCreateScene, whose returned scene the engine then updates and draws each frame.
 */
public class MainActivity extends SimpleBaseGameActivity {

	
	// ===========================================================
	// Constants
	// ===========================================================
	
	private static final int FONT_SIZE = 42;
	
	// ===========================================================
	// Fields
	// ===========================================================
	
	private static int CAMERA_WIDTH = 480;
	/**
	 * With CAMERA_WIDTH this fixes the game's coordinate space at 480×800; every position below is
	 * in these units, and FillResolutionPolicy stretches that space to the device screen.
	 */
	private static int CAMERA_HEIGHT = 800;
	
	private Scene scene;
	
	/**
	 * Copies of the camera size set in onCreateScene (800 and 480 here); they stay 0 until then,
	 * and Engel's respawn test and Ileri_Geri's bottom clamp read Ekran_Yuksekligi.
	 */
	private static int Ekran_Yuksekligi = 0;
	private static int Ekran_Genisligi = 0;
	
	private Text mGameOverText;
    private Text mRekorText;
    
	private Font mUnrealTournamentFont;
	
	private ITextureRegion mParallaxLayerMid;
	private ITextureRegion mParallaxLayerMid2;
	private ITextureRegion mArabaTextureRegion;
	
	private ITextureRegion mHakTextureRegion;
	private ITextureRegion mRestartTextureRegion;
	
	private ITextureRegion mSagTextureRegion;
	private ITextureRegion mSolTextureRegion;
	private ITextureRegion mIleriTextureRegion;
	private ITextureRegion mGeriTextureRegion;
	
	private TiledTextureRegion mAraba2TextureRegion;
	private TiledTextureRegion mAraba3TextureRegion;
	private TiledTextureRegion mAraba4TextureRegion;
	private TiledTextureRegion mAraba5TextureRegion;
	private TiledTextureRegion mAraba6TextureRegion;
	
	private Sound Sound_Carpma;
	
	private BitmapTextureAtlas mAutoParallaxBackgroundTexture;
	private BitmapTextureAtlas mAutoParallaxBackgroundTexture2;
	private BitmapTextureAtlas mBitmapTextureAtlasAraba;
	private BitmapTextureAtlas mBitmapTextureAtlasAraba2;
	private BitmapTextureAtlas mBitmapTextureAtlasAraba3;
	private BitmapTextureAtlas mBitmapTextureAtlasAraba4;
	private BitmapTextureAtlas mBitmapTextureAtlasAraba5;
	private BitmapTextureAtlas mBitmapTextureAtlasAraba6;
	
	private BitmapTextureAtlas mBitmapTextureAtlasHak;
	private BitmapTextureAtlas mBitmapTextureAtlasRestart;
	private BitmapTextureAtlas mBitmapTextureAtlasIleri;
	private BitmapTextureAtlas mBitmapTextureAtlasGeri;
	private BitmapTextureAtlas mBitmapTextureAtlasSag;
	private BitmapTextureAtlas mBitmapTextureAtlasSol;
	
	private static int Parallax_Hizi = 5;
	
	// Bizim araba
	private Sprite Araba;

	 private static Sprite SP_Hak1;
	 private static Sprite SP_Hak2;
	 private static Sprite SP_Hak3;
	 private static Sprite SP_Restart;
	

	 private Sprite SP_Sag;
	 private Sprite SP_Sol;
	 private Sprite SP_Ileri;
	 private Sprite SP_Geri;
	
	// Competion
	private Engel Araba2;
	private Engel Araba3;
	private Engel Araba4;
	private Engel Araba5;
	private Engel Araba6;
	
	private Random random;
	
	/**
	 * Points added by Puan_Ekle each time an obstacle leaves the bottom of the screen.
	 */
	private static int Puan_Artisi = 5; 
	/**
	 * Static because Puan_Ekle, which the static Engel calls, is static and writes to it.
	 */
	private static Text Puan_Text;
	
	private Music Music_Start;
	private Music Music_Araba;
	
	/**
	 * Best score, read from DB in Stop and raised there when the finished game beats it.
	 */
	int Max_Puan;
	private String Rekor;

	// Game HiZ
	
	private static int Hak = 3;
	/**
	 * Base obstacle speed in pixels per second shared by all obstacles: Serit_Belirle reads it at
	 * each respawn, Engel raises it by Hiz_Artisi on every pass, Carpma and Restart set it back to
	 * Baslangic_Hizi, and Stop sets it to 0.
	 */
	private static float Hiz = 200;
	private static float Hiz_Artisi = 10;
	private static float Baslangic_Hizi = 200;	
	private static int Puan = 0;
	/**
	 * Crashes in the current game, compared with Hak (3) to decide whether play goes on; it runs
	 * from 0 to 4, where 1 to 3 each hide one life icon and 4 ends the game.
	 */
	private static int Carpisma_Sayisi = 0;
	
	/**
	 * Also bounds the random lane pick in Serit_Belirle and the player's lane index; Serit_Sayisi
	 * / 2 = 3 splits the lanes into a left and a right half.
	 */
	private static int Serit_Sayisi = 6;
	/**
	 * Index of the player's current lane, changed only by Serit_Degistir2.
	 */
	private static int Araba_Seridi = 2;
	private static int[][] Serit;
	
	Database DB;
	
	/**
	 * Counts finished games; Stop increments it.
	 */
	private static int Oynama_Sayisi = 0;
	
	//Declare an interstitial ad
    private InterstitialAd interstitial;
    
    private Thread Bekle;
    private Thread Sure;
    
    AdView adView;

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public EngineOptions onCreateEngineOptions() {
		
		// The camera starts at the origin with y growing downward, which Engel's respawn test and
		// Ileri_Geri's clamps rely on.
		final Camera camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		final EngineOptions engineoptions = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new FillResolutionPolicy(), camera);
		
		// The music and sound managers that onCreateResources loads into need these flags set
		// here, before the engine is built.
		engineoptions.getAudioOptions().setNeedsMusic(true);
		engineoptions.getAudioOptions().setNeedsSound(true);
		
		return engineoptions;
	}

	/**
	 * Loads every texture, sound, music track and the font before onCreateScene builds sprites and
	 * texts from them.
	 */
	@Override
	protected void onCreateResources() {
		
		// Burasi arka plan icin
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		
		//Arka plan icin texturelar
		this.mAutoParallaxBackgroundTexture = new BitmapTextureAtlas(this.getTextureManager(), 1024, 1024);
        // Each region is cut from its atlas before load() queues that atlas for upload; the stripe
        // image sits at (0, 150) inside its own 1024×1024 atlas.
        this.mParallaxLayerMid = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mAutoParallaxBackgroundTexture, this, "Serit.png", 0, 150);
        this.mAutoParallaxBackgroundTexture.load();
        
        this.mAutoParallaxBackgroundTexture2= new BitmapTextureAtlas(this.getTextureManager(), 1024, 1024);
        this.mParallaxLayerMid2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mAutoParallaxBackgroundTexture2, this, "Serit2.png", 0, 150);
        this.mAutoParallaxBackgroundTexture2.load();
        
        // Bizim araba için resimler
		this.mBitmapTextureAtlasAraba = new BitmapTextureAtlas(this.getTextureManager(), 75, 152, TextureOptions.BILINEAR);
		// The player atlas is 75×152, and the region read from it gives the width and height used
		// by the lane-centring and clamp maths in Serit_Degistir, Serit_Degistir2 and Ileri_Geri.
		this.mArabaTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlasAraba, this, "Araba.png", 0, 0);
		this.mBitmapTextureAtlasAraba.load();
		
		//Engel arabalar icin
		this.mBitmapTextureAtlasAraba2 = new BitmapTextureAtlas(this.getTextureManager(), 70, 132, TextureOptions.BILINEAR);
		// Obstacles use 1×1 tiled regions because Engel is an AnimatedSprite, which takes a
		// TiledTextureRegion; each has a single frame.
		this.mAraba2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mBitmapTextureAtlasAraba2, this, "Araba2.png", 0, 0, 1, 1);
		this.mBitmapTextureAtlasAraba2.load();
			
		this.mBitmapTextureAtlasAraba3 = new BitmapTextureAtlas(this.getTextureManager(), 70, 140, TextureOptions.BILINEAR);
		this.mAraba3TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mBitmapTextureAtlasAraba3, this, "Araba3.png", 0, 0, 1, 1);
		this.mBitmapTextureAtlasAraba3.load();
		
		this.mBitmapTextureAtlasAraba4 = new BitmapTextureAtlas(this.getTextureManager(), 70, 140, TextureOptions.BILINEAR);
		this.mAraba4TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mBitmapTextureAtlasAraba4, this, "Araba4.png", 0, 0, 1, 1);
		this.mBitmapTextureAtlasAraba4.load();
			
		this.mBitmapTextureAtlasAraba5 = new BitmapTextureAtlas(this.getTextureManager(), 70, 140, TextureOptions.BILINEAR);
		this.mAraba5TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mBitmapTextureAtlasAraba5, this, "Araba5.png", 0, 0, 1, 1);
		this.mBitmapTextureAtlasAraba5.load();
			
		this.mBitmapTextureAtlasAraba6 = new BitmapTextureAtlas(this.getTextureManager(), 70, 142, TextureOptions.BILINEAR);
		this.mAraba6TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mBitmapTextureAtlasAraba6, this, "Araba6.png", 0, 0, 1, 1);
		this.mBitmapTextureAtlasAraba6.load();
		
		//Buttonlar
		this.mBitmapTextureAtlasHak = new BitmapTextureAtlas(this.getTextureManager(), 50, 25, TextureOptions.BILINEAR);
		this.mHakTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mBitmapTextureAtlasHak, this, "Hak.png", 0, 0, 1, 1);
		this.mBitmapTextureAtlasHak.load();
		
		this.mBitmapTextureAtlasRestart= new BitmapTextureAtlas(this.getTextureManager(), 64, 64, TextureOptions.BILINEAR);
		this.mRestartTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mBitmapTextureAtlasRestart, this, "Restart.png", 0, 0, 1, 1);
		this.mBitmapTextureAtlasRestart.load();
		
		this.mBitmapTextureAtlasSag= new BitmapTextureAtlas(this.getTextureManager(), 112, 93, TextureOptions.BILINEAR);
		this.mSagTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlasSag, this, "Sag.png", 0, 0);
		this.mBitmapTextureAtlasSag.load();
		
		this.mBitmapTextureAtlasSol= new BitmapTextureAtlas(this.getTextureManager(), 112, 93, TextureOptions.BILINEAR);
		this.mSolTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlasSol, this, "Sol.png", 0, 0);
		this.mBitmapTextureAtlasSol.load();
		
		this.mBitmapTextureAtlasIleri= new BitmapTextureAtlas(this.getTextureManager(), 93, 112, TextureOptions.BILINEAR);
		this.mIleriTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlasIleri, this, "Ileri.png", 0, 0);
		this.mBitmapTextureAtlasIleri.load();
		
		this.mBitmapTextureAtlasGeri= new BitmapTextureAtlas(this.getTextureManager(), 93, 112, TextureOptions.BILINEAR);
		this.mGeriTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlasGeri, this, "Geri.png", 0, 0);
		this.mBitmapTextureAtlasGeri.load();
		
		
		// Resimler bitti
		
		// Sesler yükleniyor
		MusicFactory.setAssetBasePath("mfx/");
		
		try
		{
			
			// If either file fails to load, the IOException is only logged and that field stays
			// null.
			this.Music_Araba = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), MainActivity.this, "Araba_Sound.mp3");
			this.Music_Start = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), MainActivity.this, "Start_Sound.mp3");
			
			
			// Only the engine sound repeats; Basla starts it once the start track completes.
			this.Music_Araba.setLooping(true);
		}
		catch(final IOException e)
		{
			Debug.e(e);
		}
		
		SoundFactory.setAssetBasePath("mfx/");
				
		try
		{
			// Crash sound, played once per collision in Carpma.
			this.Sound_Carpma = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), MainActivity.this, "carpma.mp3");
		}
		catch(final IOException e)
		{
			Debug.e(e);
		}
		
		// Sesler tamam
		
		
		// Yazılar
		
		FontFactory.setAssetBasePath("font/");
		
		// Glyphs are drawn into this 512×256 atlas at size 42, antialiased and yellow; the score,
		// game-over and record texts all share this font.
		final ITexture unrealTournamentFontTexture = new BitmapTextureAtlas(this.getTextureManager(), 512, 256, TextureOptions.BILINEAR);
		this.mUnrealTournamentFont = FontFactory.createFromAsset(this.getFontManager(), unrealTournamentFontTexture, this.getAssets(), "UnrealTournament.ttf", FONT_SIZE, true, Color.YELLOW);
		this.mUnrealTournamentFont.load();
	
		
	}

	/**
	 * Builds the scene once: lane table, background, player, obstacles, life icons, the first
	 * round, the per-frame collision checks, the texts and the buttons.
	 */
	@Override
	protected Scene onCreateScene() {

		// Base Scene üretme
		this.mEngine.registerUpdateHandler (new FPSLogger()); 
		
		this.scene = new Scene();
		
		// Read from the camera, so with the 480×800 camera these are 480 and 800.
		Ekran_Genisligi = (int)this.mEngine.getCamera().getWidth();
		Ekran_Yuksekligi  = (int) this.mEngine.getCamera().getHeight();
		
		random = new Random();
		
		// Each row holds an inclusive lane start and end x. The rows below are written by hand for
		// exactly six lanes, so Serit_Sayisi has to stay 6 unless they are changed too.
		Serit = new int[Serit_Sayisi][2];
		
		Serit[0][0] = 0;
		// Lane width is width / 6: 480 / 6 = 80, giving lanes 0–80, 81–160, 161–240, 241–320,
		// 321–400 and 401–480.
		Serit[0][1] = Math.round(this.mEngine.getCamera().getWidth()/Serit_Sayisi);
		
		Serit[1][0] = Serit[0][1]+1;
		Serit[1][1] = Serit[0][1]*2;
		
		Serit[2][0] = Serit[1][1]+1;
		Serit[2][1] = Serit[0][1]*3;
		
		Serit[3][0] = Serit[2][1]+1;
		Serit[3][1] = Serit[0][1]*4;
		
		Serit[4][0] = Serit[3][1]+1;
		Serit[4][1] = Serit[0][1]*5;
		
		Serit[5][0] = Serit[4][1]+1;
		Serit[5][1] = Math.round(this.mEngine.getCamera().getWidth());
		
		// Arkaplan şeritler ekliyoruz
        final AutoVerticalParallaxBackground autoParallaxBackground = new AutoVerticalParallaxBackground(0.09804f, 0.6274f, 0.8784f, Parallax_Hizi);
        // Five stripe sprites sit at the lane end x values 80, 160, 240, 320 and 400, one on each
        // boundary between the six lanes; the middle boundary at 240 uses the second stripe image.
        autoParallaxBackground.attachVerticalParallaxEntity(new VerticalParallaxBackground.VerticalParallaxEntity(50,new Sprite(Serit[0][1], 0, this.mParallaxLayerMid, this.getVertexBufferObjectManager()),1));
        autoParallaxBackground.attachVerticalParallaxEntity(new VerticalParallaxBackground.VerticalParallaxEntity(50,new Sprite(Serit[1][1], 0, this.mParallaxLayerMid, this.getVertexBufferObjectManager()),1));
        autoParallaxBackground.attachVerticalParallaxEntity(new VerticalParallaxBackground.VerticalParallaxEntity(50,new Sprite(Serit[2][1], 0, this.mParallaxLayerMid2, this.getVertexBufferObjectManager()),1));
        autoParallaxBackground.attachVerticalParallaxEntity(new VerticalParallaxBackground.VerticalParallaxEntity(50,new Sprite(Serit[3][1], 0, this.mParallaxLayerMid, this.getVertexBufferObjectManager()),1));
        autoParallaxBackground.attachVerticalParallaxEntity(new VerticalParallaxBackground.VerticalParallaxEntity(50,new Sprite(Serit[4][1], 0, this.mParallaxLayerMid, this.getVertexBufferObjectManager()),1));
        scene.setBackground(autoParallaxBackground);
        
        // Bizim Araba Ayarları
        this.Araba = new Sprite(Ekran_Genisligi/2 - this.mArabaTextureRegion.getWidth()/2, Ekran_Yuksekligi - (this.mArabaTextureRegion.getHeight() + 10), this.mArabaTextureRegion, this.getVertexBufferObjectManager()) {
        	
        	@Override
        	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
        		pSceneTouchEvent.getAction();
        		
        		return true;
        	}
        	
        };
        
        // The car starts centred, x = 240 - 37.5 = 202.5, and 10 px above the bottom, y = 800 -
        // 162 = 638; Basla then drops it to 648 and Serit_Degistir2(1) moves it onto a lane
        // centre.
        this.scene.attachChild(this.Araba);
        
       
        
        // All five start at (0, 0) moving at Hiz from the constructor; Basla soon gives each a
        // random lane, a start height above the screen and its own speed.
        Araba2 = new Engel(0,0,this.mAraba2TextureRegion, this.getVertexBufferObjectManager());  
        Araba3 = new Engel(0,0,this.mAraba3TextureRegion, this.getVertexBufferObjectManager());
        Araba4 = new Engel(0,0,this.mAraba4TextureRegion, this.getVertexBufferObjectManager());
        Araba5 = new Engel(0,0,this.mAraba5TextureRegion, this.getVertexBufferObjectManager());
        Araba6 = new Engel(0,0,this.mAraba6TextureRegion, this.getVertexBufferObjectManager());
        
        // Once attached, each obstacle's onManagedUpdate runs every frame, which moves it and
        // handles its respawn.
        this.scene.attachChild(Araba2);
        this.scene.attachChild(Araba3);
        this.scene.attachChild(Araba4);
        this.scene.attachChild(Araba5);
        this.scene.attachChild(Araba6);
        
        // Life icons sit 70 px apart from the right edge (x 410, 340 and 270 at width 480); Carpma
        // hides Hak3 first, then Hak2, then Hak1.
        SP_Hak1 = new Sprite(Ekran_Genisligi - 70, 10, this.mHakTextureRegion, this.getVertexBufferObjectManager());
       	SP_Hak2 = new Sprite(Ekran_Genisligi - 140, 10, this.mHakTextureRegion, this.getVertexBufferObjectManager());
       	SP_Hak3 = new Sprite(Ekran_Genisligi - 210, 10, this.mHakTextureRegion, this.getVertexBufferObjectManager());
       
       	
       	this.scene.attachChild(SP_Hak1);
       	this.scene.attachChild(SP_Hak2);
       	this.scene.attachChild(SP_Hak3);
       	
       	// Basla needs the player car, all five obstacles and the loaded music. Serit_Degistir2
       	// needs Serit, so both run only after those are created. The game state is static and
       	// outlives the activity, so each launch sets it back for a new game first.
       	Puan = 0; Carpisma_Sayisi = 0; Hiz = Baslangic_Hizi; Araba_Seridi = 2;
       	Basla();
       
       	// Takes the car from lane 2 to lane 3 and, in doing so, puts its x on a lane centre: lane
       	// 3 is 241–320, so x = (320 - 241 - 75) / 2 + 241 = 243.
       	Serit_Degistir2(1);
       	
		// Runs once per frame on the scene. Carpma and Stop move all five obstacles back above the
		// screen, so after one hit the later player checks in the same pass no longer overlap the
		// car, and one frame counts at most one crash.
		scene.registerUpdateHandler(new IUpdateHandler() {
			
			@Override
			public void reset() {
			}
					
			@Override
			public void onUpdate(float pSecondsElapsed) {
				
				// Bizim araba ve diger arabalar carpisti
				if (Araba2.collidesWith(Araba)) {
					
					Carpma();
										
				}
				
				if (Araba3.collidesWith(Araba)) {
				
					Carpma();

				}
				
				if (Araba4.collidesWith(Araba)) {
					
					Carpma();
					
				}
				
				if (Araba5.collidesWith(Araba)) {
				
					Carpma();

				}
				
				if (Araba6.collidesWith(Araba)) {
					
					Carpma();

				}

				// Kendi aramizda carpisma
				if (Araba2.collidesWith(Araba3)) {

					Araba2.Engel_Carpismasi(Araba2,Araba3);
				}
				
				if (Araba2.collidesWith(Araba4)) {

					Araba2.Engel_Carpismasi(Araba2,Araba4);
				}
				
				if (Araba2.collidesWith(Araba5)) {

					Araba2.Engel_Carpismasi(Araba2,Araba5);
				}
				
				if (Araba2.collidesWith(Araba6)) {

					Araba2.Engel_Carpismasi(Araba2,Araba6);
				}

				if (Araba3.collidesWith(Araba4)) {

					Araba3.Engel_Carpismasi(Araba3,Araba4);
				}
				
				if (Araba3.collidesWith(Araba5)) {

					Araba3.Engel_Carpismasi(Araba3,Araba5);
				}
				
				if (Araba3.collidesWith(Araba6)) {

					Araba3.Engel_Carpismasi(Araba3,Araba6);
				}

				if (Araba4.collidesWith(Araba5)) {

					Araba4.Engel_Carpismasi(Araba4,Araba5);
				}
				
				if (Araba4.collidesWith(Araba6)) {

					Araba4.Engel_Carpismasi(Araba4,Araba6);
				}

				if (Araba5.collidesWith(Araba6)) {

					Araba5.Engel_Carpismasi(Araba5,Araba6);
				}
			}
		});
		
		// Scene touches are left unhandled here; the buttons act through their own registered
		// touch areas.
		scene.setOnSceneTouchListener(new IOnSceneTouchListener() 
		{
		  
			@Override
			public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent) 
			{
				pSceneTouchEvent.isActionMove();
				pSceneTouchEvent.isActionDown();
				return false;
			}		
		});
		// Texts
		
		Puan_Text = new Text(Ekran_Genisligi - 200, 50, this.mUnrealTournamentFont, "0",1000, this.getVertexBufferObjectManager());
		
		// Score text at x 280, y 50, with room for 1000 characters, far more than any int score
		// needs.
		this.scene.attachChild(Puan_Text);
		
    // Built and centred on the camera once, but attached only in Stop and detached again in
    // Restart.
    mGameOverText = new Text(0, 0, this.mUnrealTournamentFont, "Game\nOver", new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
    mGameOverText.setPosition((this.mEngine.getCamera().getCenterX() - mGameOverText.getWidth() / 2), (this.mEngine.getCamera().getCenterY() - mGameOverText.getHeight() / 2));
    // Grows from 0.1 to 2 times its size over 3 seconds while turning 720 degrees over 2 seconds.
    mGameOverText.registerEntityModifier(new ScaleModifier(3f, 0.1f, 2f));
    mGameOverText.registerEntityModifier(new RotationModifier(2f, 0, 180 * 4));
    
    // Holds 14 characters: room for "Max " plus any score, up to the ten digits of an int.
    mRekorText = new Text(mGameOverText.getX(), (mGameOverText.getY() + mGameOverText.getHeight() + 25), this.mUnrealTournamentFont, "Max    ", 14, new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
    
    // Centred at the top (x = 240 minus half its width, y 50); it is hidden until Stop shows it
    // but registered for touches the whole time.
    SP_Restart = new Sprite(Ekran_Genisligi/2 - mRestartTextureRegion.getWidth()/2, 50, this.mRestartTextureRegion, this.getVertexBufferObjectManager())
    {
        
          @Override 
    		public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) 
    		{        		
              switch (pSceneTouchEvent.getAction()) {  
                  
                case MotionEvent.ACTION_DOWN:
                      // Only the shown button restarts. Restart runs before the button hides
                      // itself, so the new game has already started when the button goes away.
                      if (isVisible()) {
                      Restart();
                      setVisible(false);
                      }
                  break;  
              
                default:
                      break;  
              }  
              return true;  
          }  
    };
    
    scene.registerTouchArea(SP_Restart);
    scene.attachChild(SP_Restart);
    SP_Restart.setVisible(false);
    
    // Right button in the bottom-right corner, 70 px above the bottom edge; it acts on ACTION_DOWN
    // only, so one tap moves one lane however long it is held.
    SP_Sag = new Sprite(Ekran_Genisligi - (this.mSagTextureRegion.getWidth() + 10),Ekran_Yuksekligi - (this.mSolTextureRegion.getHeight() + 70), this.mSagTextureRegion, this.getVertexBufferObjectManager())
    {
    	
    	@Override 
		public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) 
    		{        		
            switch (pSceneTouchEvent.getAction()) {  
                
              case MotionEvent.ACTION_DOWN:
                  Serit_Degistir2(1);
              
                  break;  
            
               default:
                      break;  
            }  
            return true;  
         }  
    };
   
    scene.registerTouchArea(SP_Sag);
    scene.attachChild(SP_Sag);
    
	// Mirrors the right button at x 10; Serit_Degistir2(2) moves one lane left and stops at lane
	// 0.
	SP_Sol = new Sprite(10,Ekran_Yuksekligi - (this.mSolTextureRegion.getHeight() + 70), this.mSolTextureRegion, this.getVertexBufferObjectManager())
    {
          @Override 
    		public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) 
    		{        		
              switch (pSceneTouchEvent.getAction()) {  
                
                case MotionEvent.ACTION_DOWN:
                    Serit_Degistir2(2);
                
                break;  
              
                 default:
                        break;  
              }  
              return true;  
           }  
      };
    
      scene.registerTouchArea(SP_Sol);
      scene.attachChild(SP_Sol);
      
      // Forward and back buttons stack at the top left (y 0 and 120); each tap moves the car 10 px
      // through Ileri_Geri.
      SP_Ileri = new Sprite(5,0, this.mIleriTextureRegion, this.getVertexBufferObjectManager())
      {
          @Override 
    		public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) 
    		{        		
              switch (pSceneTouchEvent.getAction()) {  
                
                case MotionEvent.ACTION_DOWN:
                    Ileri_Geri(1);
                
                break;  
              
                 default:
                        break;  
              }  
              return true;  
           }  
      };
    
      scene.registerTouchArea(SP_Ileri);
      scene.attachChild(SP_Ileri);
      
      SP_Geri = new Sprite(5,120, this.mGeriTextureRegion, this.getVertexBufferObjectManager())
      {
          @Override 
    		public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) 
    		{        		
              switch (pSceneTouchEvent.getAction()) {  
                
                case MotionEvent.ACTION_DOWN:
                    Ileri_Geri(2);
                
                break;  
              
                 default:
                        break;  
              }  
              return true;  
           }  
      };
      
     scene.registerTouchArea(SP_Geri);
     scene.attachChild(SP_Geri);
      
     
     // Stop reads and updates the best score through this object when a game ends.
     DB = new Database(getApplicationContext(), "", null, 0);
     		return this.scene;
	}
	/**
	 * Starts a round: plays the start track and, once it completes, the looping engine sound; puts
	 * the car on the bottom edge (y = 800 - 152 = 648) in its current lane; then sends each
	 * obstacle to a fresh spot above the screen. Carpma calls it after each crash that leaves the
	 * game running, and Restart calls it after a game over.
	 */
	private void Basla() {
		
		this.Music_Start.play();
		
		// Setting the listener again on each call replaces the previous one, so one completion
		// starts the engine loop once.
		this.Music_Start.setOnCompletionListener(new MediaPlayer.OnCompletionListener (){

			@Override
			public void onCompletion(MediaPlayer arg0) {
				Music_Araba.play();
			}
			
		});
		
		Araba.setPosition(this.Araba.getX(),Ekran_Yuksekligi - this.Araba.getHeight());
		
	    Araba2.Serit_Belirle(Araba2);
	    Araba3.Serit_Belirle(Araba3);
        Araba4.Serit_Belirle(Araba4);
        Araba5.Serit_Belirle(Araba5);
        Araba6.Serit_Belirle(Araba6);
       
	}
	
	/**
	 * Handles a hit on the player: stops both tracks, plays the crash sound, counts the crash and
	 * drops the speed back to Baslangic_Hizi. With Hak = 3, crashes 1, 2 and 3 each hide one life
	 * icon and start a new round through Basla; the fourth finds Carpisma_Sayisi = 4 > Hak and
	 * ends the game through Stop.
	 */
	private void Carpma() {
		
		this.Music_Start.pause();
		this.Music_Araba.pause();
		
		this.Sound_Carpma.play(); // carpma sesi çalıyor
		
		Carpisma_Sayisi++;
		
		// hiz başlangıç hızından başlıyor
		Hiz = Baslangic_Hizi;
		
		if (Carpisma_Sayisi == 1)
				SP_Hak3.setVisible(false);
		
		if (Carpisma_Sayisi == 2)
				SP_Hak2.setVisible(false);
		
		if (Carpisma_Sayisi == 3)
			SP_Hak1.setVisible(false);
		
		// carpma sayisi hak sayisini gecmediyse devam hakkimiz var
		if (Carpisma_Sayisi <= Hak) {
				// Hiz was already reset above, so Serit_Belirle inside Basla hands out speeds
				// starting again from 200.
				Basla();
		}
		// carpma sayisi hak sayisini gectiyse Oyun Bitti
		else {			
				Stop();
			}			
	}
	
	/**
	 * Ends the game: stops the engine sound, zeroes Hiz, shows the restart button and parks all
	 * obstacles above the screen. Carpisma_Sayisi is already over Hak here, so Serit_Belirle gives
	 * each obstacle a speed of 0; they stay off screen and score no more points.
	 */
	private void Stop() {
		
        Music_Araba.pause();
			 
			Hiz = 0;
	
			SP_Restart.setVisible(true);
			
			Araba2.Serit_Belirle(Araba2);
		    Araba3.Serit_Belirle(Araba3);
	        Araba4.Serit_Belirle(Araba4);
	        Araba5.Serit_Belirle(Araba5);
	        Araba6.Serit_Belirle(Araba6);
	        
	        // Integer.parseInt needs the stored best score as a decimal integer string and throws
	        // NumberFormatException for anything else; a tie does not replace the record, only a
	        // strictly higher Puan does.
	        Max_Puan = Integer.parseInt(DB.MaxPuan().get("Puan"));
	        
            if (Puan > Max_Puan) {
         
            		DB.PuanDuzenle(getApplicationContext(), Puan);       
            		Max_Puan = Puan;
            
                }
            
			// Attached here rather than at creation so the game-over and record texts appear only
			// when a game ends.
			scene.attachChild(mGameOverText);
			scene.attachChild(mRekorText);
			
			// For example, a best of 85 shows as "Max 85".
			Rekor = "Max " + Integer.toString(Max_Puan);
			mRekorText.setText(Rekor);
		   
			Oynama_Sayisi++;
		
	}
	
	private void Reklam() {
	}
	
	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
	}
	
	 /**
	  * Static so the static nested Engel can call it when an obstacle passes; each call adds 5 and
	  * redraws the score, so 12 passed obstacles show 60.
	  */
	 private static void Puan_Ekle() {
    	 
		 	Puan += Puan_Artisi;
	     	Puan_Text.setText(Integer.toString(Puan));
	     
	 }
	
	/**
	 * Sets a finished game back to its start: zero score and crashes, starting speed, all three
	 * life icons, then a new round through Basla, and last the removal of the texts Stop attached.
	 * Carpisma_Sayisi and Hiz must be reset before Basla, because Serit_Belirle checks the crash
	 * count and reads Hiz; at game over they are 4 and 0. The lane index and the car's x are kept.
	 */
	private void Restart() {
		
		Puan = 0;
    	Puan_Text.setText(Integer.toString(Puan));
    	Carpisma_Sayisi = 0;
    	
    	Hiz = Baslangic_Hizi;
		
    	SP_Hak1.setVisible(true);
    	SP_Hak2.setVisible(true);
    	SP_Hak3.setVisible(true);
		
		Basla();
		
		// Yazilari iptal et
		scene.detachChild(mGameOverText);
		scene.detachChild(mRekorText);
		
	}
	
	/**
	 * Snaps the car to the lane under a touch x. KoordinatX is where the car's left edge would be;
	 * each lane accepts it within half a car width past its ends, so neighbouring ranges overlap
	 * and the last matching test wins. With X = 300: KoordinatX = round(262.5) = 263 and the half
	 * width is 38; lane 2 (123 to 278) and lane 3 (203 to 358) both match, lane 3 comes later, so
	 * x = 243. Araba_Seridi is left unchanged.
	 */
	public void Serit_Degistir(float X) 
	{
		int KoordinatX = Math.round(X - Araba.getWidth()/2);
		int Araba_Gen_Yar = Math.round(this.mArabaTextureRegion.getWidth()/2);
		int Araba_Genisligi  = Math.round(this.mArabaTextureRegion.getWidth());
		
		int Araba_X;

		if (KoordinatX <= Serit[0][1] + Araba_Gen_Yar)
			{
				Araba_X = Math.round((Serit[0][1]-Serit[0][0] - Araba_Genisligi)/2 + Serit[0][0]);
				Araba.setPosition(Araba_X, Araba.getY());			
			}
		
		if (KoordinatX > Serit[1][0] - Araba_Gen_Yar && KoordinatX <= Serit[1][1] + Araba_Gen_Yar)
		{
			Araba_X = Math.round((Serit[1][1]-Serit[1][0] - Araba_Genisligi)/2 + Serit[1][0]);
			Araba.setPosition(Araba_X, Araba.getY());			
		}	
		
		if (KoordinatX > Serit[2][0] - Araba_Gen_Yar && KoordinatX <= Serit[2][1] + Araba_Gen_Yar)
		{
			Araba_X = Math.round((Serit[2][1]-Serit[2][0] - Araba_Genisligi)/2 + Serit[2][0]);
			Araba.setPosition(Araba_X, Araba.getY());			
		}	
		
		if (KoordinatX > Serit[3][0] - Araba_Gen_Yar && KoordinatX <= Serit[3][1] + Araba_Gen_Yar)
		{
			Araba_X = Math.round((Serit[3][1]-Serit[3][0] - Araba_Genisligi)/2 + Serit[3][0]);
			Araba.setPosition(Araba_X, Araba.getY());			
		}	
		
		if (KoordinatX > Serit[4][0] - Araba_Gen_Yar && KoordinatX <= Serit[4][1] + Araba_Gen_Yar)
		{
			Araba_X = Math.round((Serit[4][1]-Serit[4][0] - Araba_Genisligi)/2 + Serit[4][0]);
			Araba.setPosition(Araba_X, Araba.getY());			
		}	
		
		if (KoordinatX > Serit[5][0] - Araba_Gen_Yar && KoordinatX <= Serit[5][1] + Araba_Gen_Yar)
		{
			Araba_X = Math.round((Serit[5][1]-Serit[5][0] - Araba_Genisligi)/2 + Serit[5][0]);
			Araba.setPosition(Araba_X, Araba.getY());			
		}			
		 
	}
	
	/**
	 * Moves the car one lane right (Yon 1) or left (Yon 2) and centres it with integer maths: lane
	 * end minus lane start minus car width, halved, plus lane start. From lane 3, Yon 2 gives lane
	 * 2 and x = (240 - 161 - 75) / 2 + 161 = 163. A right move in lane 5, a left move in lane 0
	 * and any other Yon change nothing.
	 */
	public void Serit_Degistir2(int Yon) 
	{
		
		// Yon 1 ise sağ, 2 ise sol
		
		int Araba_Genisligi  = Math.round(this.mArabaTextureRegion.getWidth());
		
		int Araba_X;
		
		// Araba_Seridi stays within 0..Serit_Sayisi-1. It is static, so onCreateScene sets it back
		// to 2 at each launch.
		if(Yon == 1 && Araba_Seridi < Serit_Sayisi-1) {
			
			Araba_Seridi++;
			
			Araba_X = Math.round((Serit[Araba_Seridi][1]-Serit[Araba_Seridi][0] - Araba_Genisligi)/2 + Serit[Araba_Seridi][0]);
			Araba.setPosition(Araba_X, Araba.getY());
			
		}
		
		if (Yon == 2 && Araba_Seridi > 0) {
			
			Araba_Seridi--;
			
			Araba_X = Math.round((Serit[Araba_Seridi][1]-Serit[Araba_Seridi][0] - Araba_Genisligi)/2 + Serit[Araba_Seridi][0]);
			Araba.setPosition(Araba_X, Araba.getY());			
		}
		 
	}
	
	/**
	 * Moves the car 10 px up (Yon 1) or down (Yon 2) while keeping it on screen: at y 5 an up move
	 * gives 0, and near the bottom a down move stops at 800 - 152 = 648, the same spot Basla uses.
	 */
	public void Ileri_Geri(int Yon) {
		
		int Araba_Yuksekligi = Math.round(this.mArabaTextureRegion.getHeight());
		int Araba_Y = Math.round(this.Araba.getY());
		
		if (Yon == 1) {
		 if (Araba_Y > 10)
			 Araba_Y = Araba_Y - 10;
		 
		 else
			 Araba_Y = 0;
		}
		
		if (Yon == 2) {
			 if (Araba_Y < Ekran_Yuksekligi - Araba_Yuksekligi - 10)
				 Araba_Y = Araba_Y + 10;
			 
			 else
				 Araba_Y = Ekran_Yuksekligi - Araba_Yuksekligi;
			}
		
		this.Araba.setPosition(this.Araba.getX(), Araba_Y);
	}
	
	/**
	 * Pauses whichever of the two tracks is playing when the game is paused.
	 */
	@Override
	public synchronized void onPauseGame() {
		
		if (this.Music_Start.isPlaying())
			this.Music_Start.pause();
		
		if (this.Music_Araba.isPlaying())
			this.Music_Araba.pause();		
	}
	
	/**
	 * Pauses the engine loop if it is playing and starts it otherwise, then lets the base class
	 * reload resources.
	 */
	@Override
	public void onReloadResources() {

		if (Music_Araba.isPlaying())
			this.Music_Araba.pause();
		else
			this.Music_Araba.play();
		
		super.onReloadResources();
	}
	
	@Override
	public boolean isGameRunning() {
		return super.isGameRunning();
	}

	// ===========================================================
	// Inner and Anonymous Classes
	// ===========================================================
	
	private static class Engel extends AnimatedSprite 
	{
		
		private int Seriti;

		/**
		 * Moves the obstacle by its velocity on each update; Serit_Belirle and Engel_Carpismasi
		 * change its vertical speed.
		 */
		private final PhysicsHandler mPhysicsHandler;
		/**
		 * Each obstacle has its own generator for its lane, start height and speed.
		 */
		private Random random;
	
		/**
		 * The obstacle starts moving straight down at the current Hiz, and registering the handler
		 * on the sprite makes it run in the sprite's own update.
		 */
		public Engel(float pX, float pY, TiledTextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
			super(pX, pY, pTextureRegion, pVertexBufferObjectManager); 
					
			 this.Seriti = 0;
			 
			 this.mPhysicsHandler = new PhysicsHandler(this);
			 this.registerUpdateHandler(mPhysicsHandler);
			 this.mPhysicsHandler.setVelocity(0, Hiz);
			 
			 random = new Random();
		}
		
		/**
		 * Runs each frame for this obstacle. The condition reduces to mY > Ekran_Yuksekligi,
		 * meaning the top edge has passed the bottom of the 800-high screen; the obstacle then
		 * respawns and the score rises by 5. super runs last, so the movement from this frame is
		 * checked on the next call.
		 */
		@Override 
		protected void onManagedUpdate(float pSecondsElapsed) {
			
			// Ekranın altından çıkan engel yeniden yukarıya yerleştirilir
			if(!(mY < 0) && (mY > Ekran_Yuksekligi)) 
            {
				 // Carpisma_Sayisi <= Hak is the "game still running" test, also used in
				 // Carpma/Serit_Belirle. Hiz is shared by all five obstacles, so every pass raises
				 // it: from 200, three passes give 230. The new speed reaches an obstacle only
				 // when it is next respawned.
				 if (Carpisma_Sayisi <= Hak) {
					 	Hiz = Hiz + Hiz_Artisi;
					}
					else
						this.mPhysicsHandler.setVelocityY(0);
			
				 Serit_Belirle(this); 
				 Puan_Ekle();
		    }

			collidesWith(Puan_Text); 
			super.onManagedUpdate(pSecondsElapsed);
		}
		
		/**
		 * Sends the obstacle to a random lane from 0 to 5, centred in it: in lane 0 a 70-wide car
		 * gets x = (80 - 0 - 70) / 2 + 0 = 5. It starts above the screen at y -200, -250 and so on
		 * down to -450, so the obstacles enter at different heights. Position comes from engel,
		 * while rotation and speed are set on this object; every call in this class passes the
		 * object itself.
		 */
		public void Serit_Belirle(Engel engel) {
		
			int Kacinci_Serit = random.nextInt(Serit_Sayisi);

			int X = Math.round((Serit[Kacinci_Serit][1] - Serit[Kacinci_Serit][0] - engel.getWidth()) / 2 + Serit[Kacinci_Serit][0]);

			engel.setPosition(X,
					-(random.nextInt(Serit_Sayisi) * 50) - 200);

			float Engel_Hizi;

			// Speed is Hiz plus 0 to 99 while the game runs and 0 after it ends; with Hiz at 200,
			// a lane 1 obstacle moves at 400 to 598 px/s and a lane 4 one at 200 to 299.
			if (Carpisma_Sayisi <= Hak)
				Engel_Hizi = Hiz + random.nextInt(100);
			else
				Engel_Hizi = 0;

			// Sol yarıdaki şeritlerde engel düz ve iki kat hızlı, sağ yarıda 180 derece dönük
			if (Kacinci_Serit + 1 <= Serit_Sayisi / 2) {
				
				setRotation(0);
				this.mPhysicsHandler.setVelocityY(Engel_Hizi * 2);

			} 
			else {
				
				setRotation(180);
				this.mPhysicsHandler.setVelocityY(Engel_Hizi);

			}
			
		}

		/**
		 * Only the two arguments are used, never this. The obstacle lower on screen keeps its
		 * place, and the other is put so its bottom sits 5 pixels above the lower one's top. With
		 * Engel1 at y 300 and Engel2 140 high, Engel2 goes to 300 - 145 = 155. The vertical speeds are
		 * then swapped.
		 */
		public void Engel_Carpismasi(Engel Engel1, Engel Engel2) {

			float Hiz_Degistir;

			// engel2 üste gidiyor.
			if (Engel1.getY() >= Engel2.getY()) {

				// Engeli iki engel arasında sıkıştırmamak için bir miktar yukarı
				// kaydırıyoruz
				Engel2.setPosition(Engel2.getX(), Engel1.getY()
						- (Engel2.getHeight() + 5));
				
				// Hızları birbirler ile değiştirdik.
				Hiz_Degistir = Engel1.mPhysicsHandler.getVelocityY();
				Engel1.mPhysicsHandler.setVelocityY(Engel2.mPhysicsHandler.getVelocityY());
				Engel2.mPhysicsHandler.setVelocityY(Hiz_Degistir);
			} 
	
			else {
				
				// Engeli iki engel arasında sıkıştırmamak için bir miktar yukarı
				// kaydırıyoruz
				Engel1.setPosition(Engel1.getX(), Engel2.getY()- (Engel1.getHeight() + 5));
				
				// Hızları birbirleri ile değiştirdik.
				Hiz_Degistir = Engel2.mPhysicsHandler.getVelocityY();
				Engel2.mPhysicsHandler.setVelocityY(Engel1.mPhysicsHandler.getVelocityY());
				
				Engel1.mPhysicsHandler.setVelocityY(Hiz_Degistir);
			}			

		}}	
	
}
