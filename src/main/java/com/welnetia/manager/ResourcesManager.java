/*
 * Holds the shared engine objects and every texture region and font the scenes draw with, in one
 * eagerly created instance. prepareManager must set the engine, activity, camera, context and
 * vertex buffer manager before any load method runs, because each atlas is created through the
 * activity's texture manager. Loading follows one pattern: set the global asset base path, create
 * atlases, cut regions from asset files, then build the buildable atlases and load them to the
 * GPU. Splash, menu and game resources are loaded and unloaded separately.
 */
package com.welnetia.manager;

import android.content.Context;

import com.ninjavsapples.activity.GameActivity;
import com.ninjavsapples.activity.ShakeCamera;

import org.andengine.engine.Engine;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

public class ResourcesManager {

	private static final ResourcesManager INSTANCE = new ResourcesManager();

	public Engine engine;
	public GameActivity activity;
	public ShakeCamera camera;
	public Context context;
	public VertexBufferObjectManager vbom;

	public Font font;
	public Font font1;

	public ITextureRegion menu_background_region;
	public ITextureRegion ShakeBKRegion;
	public ITextureRegion mPlayButtonRegion;
	public ITiledTextureRegion soundMenuRegion;

	// 开始界面的exit按钮
	public ITextureRegion mExitButtonRegion;
	// 菜单的exit按钮
	public ITextureRegion mExitMenu;
	public ITextureRegion mMenuBKRegion;
	public ITiledTextureRegion mPlayerRegion;

	public ITextureRegion mGameBackgroundRegion;

	public ITextureRegion mOutRegion;

	public ITextureRegion mUpRegion;

	public ITextureRegion mDownRegion;

	public ITextureRegion mboardregion;

	public ITextureRegion mReadyRegion;

	public ITextureRegion mGoRegion;

	public ITextureRegion mGameOverRegion;

	public ITextureRegion mRestartMenu;

	public ITextureRegion mBoardMenu;

	public ITextureRegion mLatterRegion;
	
	public ITextureRegion mShareButtonRegion;

	public ITextureRegion mTreeRegion;

	public ITextureRegion mHelpRegion;

	public ITiledTextureRegion mFarmerRegion;

	public ITextureRegion splash_region;
	private BuildableBitmapTextureAtlas menuTextureAtlas;
	private BuildableBitmapTextureAtlas menuOtherAtlas;

	private BitmapTextureAtlas splashTextureAtlas;

	public BuildableBitmapTextureAtlas GuyTextureAtlas;

	public BuildableBitmapTextureAtlas GameBackgroundTextureAtlas;

	public BuildableBitmapTextureAtlas EnemyTextureAtlas;

	public BuildableBitmapTextureAtlas GameMenuTextureAtlas;

	public BuildableBitmapTextureAtlas GameOverTextureAtlas;

	/**
	 * Portrait-shaped screen size in pixels; not referenced within this class.
	 */
	public static final int CAMERA_WIDTH = 480;

	public static final int CAMERA_HEIGHT = 800;

	public void loadMenuResources() {
		loadMenuGraphics();
		loadMenuAudio();
		loadMenuFonts();
	}

	public void loadGameResources() {
		loadNewGameGraphics();
		loadGameFonts();
	}

	/**
	 * setAssetBasePath is a static setting of the region factory, so every createFromAsset below
	 * resolves against gfx/menu/, and any later call elsewhere changes it for all following loads.
	 */
	private void loadMenuGraphics() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/");
		menuTextureAtlas = new BuildableBitmapTextureAtlas(activity
				.getTextureManager(), 512, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		menu_background_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(menuTextureAtlas, activity,
						"menu_background.png");
		
		// A second, larger 1024 by 1024 atlas is shared by the logo, play, sound, exit and share
		// images, which the builder packs together.
		menuOtherAtlas = new BuildableBitmapTextureAtlas(activity
				.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
		ShakeBKRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(menuOtherAtlas, activity,
					"logo.png");
		
		mPlayButtonRegion = BitmapTextureAtlasTextureRegionFactory
		.createFromAsset(menuOtherAtlas, activity,
			"play.png");
		
		// The tiled region is cut into 2 columns by 1 row, giving two equal frames; a
		// 200-pixel-wide image would yield two 100-pixel frames.
		soundMenuRegion = BitmapTextureAtlasTextureRegionFactory
		.createTiledFromAsset(menuOtherAtlas, activity, "menu_sound.png", 2, 1);
		
		mExitButtonRegion = BitmapTextureAtlasTextureRegionFactory
		.createFromAsset(menuOtherAtlas, activity,
			"exit.png");
		
		mShareButtonRegion = BitmapTextureAtlasTextureRegionFactory
		.createFromAsset(menuOtherAtlas, activity,
			"share.png");
		
		// Regions in a buildable atlas get their positions only when build packs them, so build
		// must come before load. If a build throws, the error is only logged and the remaining
		// build and load calls in this block are skipped.
		try {
			menuTextureAtlas
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 0, 1));
			menuTextureAtlas.load();
			
			menuOtherAtlas
			.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
					0, 0, 1));
			menuOtherAtlas.load();
			
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
	}

	private void loadMenuAudio() {
	}

	/**
	 * Stroke font at size 50 with a 2-pixel stroke, drawn onto its own 1024 by 1024 texture; the
	 * ARGB colors are an opaque white fill and a black outline.
	 */
	private void loadMenuFonts() {
		FontFactory.setAssetBasePath("font/");
		final ITexture mainFontTexture = new BitmapTextureAtlas(activity
				.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		font = FontFactory.createStrokeFromAsset(activity.getFontManager(),
				mainFontTexture, activity.getAssets(), "font.ttf", 50, true, 0xFFFFFFFF,
				2, 0xFF000000);
		font.load();
	}

	/**
	 * Switches the global region base path to gfx/main/ and spreads the game images across five
	 * atlases; unloadGameTextures releases the same five.
	 */
	private void loadNewGameGraphics() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/main/");
		GameBackgroundTextureAtlas = new BuildableBitmapTextureAtlas(activity
				.getTextureManager(), 512, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mGameBackgroundRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(GameBackgroundTextureAtlas, activity,
						"back.png");

		mUpRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				GameBackgroundTextureAtlas, activity, "up.png");

		mDownRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				GameBackgroundTextureAtlas, activity, "down.png");

		EnemyTextureAtlas = new BuildableBitmapTextureAtlas(activity
				.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mBoardMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				EnemyTextureAtlas, activity, "menuboard.png");

		mExitMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				EnemyTextureAtlas, activity, "menu_exit.png");

		mRestartMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				EnemyTextureAtlas, activity, "menu_reset.png");

		mMenuBKRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				EnemyTextureAtlas, activity, "menubk.png");

		// Cutting this region into 4 columns by 2 rows gives eight equal frames.
		mPlayerRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(EnemyTextureAtlas, activity,
						"player.png", 4, 2);

		GameMenuTextureAtlas = new BuildableBitmapTextureAtlas(activity
				.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		mOutRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				GameMenuTextureAtlas, activity, "gameoverbackground.png");

		GuyTextureAtlas = new BuildableBitmapTextureAtlas(activity
				.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		mboardregion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				GuyTextureAtlas, activity, "scoretime.png");

		mReadyRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				GuyTextureAtlas, activity, "ready.png");

		mGoRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				GuyTextureAtlas, activity, "go.png");

		mHelpRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				GuyTextureAtlas, activity, "help.png");

		GameOverTextureAtlas = new BuildableBitmapTextureAtlas(activity
				.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		// Cutting this region into 3 columns by 1 row gives three equal frames.
		mFarmerRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(GameOverTextureAtlas, activity,
						"enemy.png", 3, 1);
		
		mGameOverRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				GameOverTextureAtlas, activity, "gameover.png");

		// All five atlases are built before any is loaded. If one build throws, the later builds
		// and all the loads are skipped and the error is only logged.
		try {
			GameBackgroundTextureAtlas
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 0, 1));
			EnemyTextureAtlas
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 0, 1));
			GameMenuTextureAtlas
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 0, 1));

			GuyTextureAtlas
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 0, 1));

			GameOverTextureAtlas
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 0, 1));

			GameBackgroundTextureAtlas.load();
			EnemyTextureAtlas.load();
			GameMenuTextureAtlas.load();
			GuyTextureAtlas.load();
			GameOverTextureAtlas.load();
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
	}

	/**
	 * Uses the same font file as the menu font but at size 40, stored in font1 with its own
	 * texture, so both fonts can be held at once.
	 */
	private void loadGameFonts() {

		FontFactory.setAssetBasePath("font/");

		final ITexture mainFontTexture = new BitmapTextureAtlas(activity
				.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		font1 = FontFactory.createStrokeFromAsset(activity.getFontManager(),
				mainFontTexture, activity.getAssets(), "font.ttf", 40, true, 0xFFFFFFFF,
				2, 0xFF000000);
		font1.load();
	}

	/**
	 * A plain, non-buildable atlas is used here, so the region is placed explicitly at 0,0 and the
	 * atlas loads without a build step; its 256 by 256 size bounds the splash image.
	 */
	public void loadSplashScreen() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		splashTextureAtlas = new BitmapTextureAtlas(activity
				.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		splash_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(splashTextureAtlas, activity, "splash.png", 0,
						0);
		splashTextureAtlas.load();
	}

	/**
	 * Must follow loadSplashScreen, since the atlas field is null until then; the region reference
	 * is cleared along with the texture.
	 */
	public void unloadSplashScreen() {
		splashTextureAtlas.unload();
		splash_region = null;
	}

	/**
	 * Unloads the five game atlases from the GPU, but the region fields stay assigned, so the
	 * atlases must be loaded again before those regions are drawn. System.gc only requests a
	 * collection.
	 */
	public void unloadGameTextures() {

		GameBackgroundTextureAtlas.unload();
		EnemyTextureAtlas.unload();
		GameMenuTextureAtlas.unload();
		GuyTextureAtlas.unload();
		GameOverTextureAtlas.unload();

		System.gc();
	}

	/**
	 * This pair unloads and reloads only the background atlas; menuOtherAtlas, with the buttons
	 * and logo, stays resident.
	 */
	public void unloadMenuTextures() {
		menuTextureAtlas.unload();
	}

	public void loadMenuTextures() {
		menuTextureAtlas.load();
	}

	/**
	 * Must run before the first load call and before any BaseScene or SFXManager is created, since
	 * both read these fields.
	 */
	public static void prepareManager(Engine engine, GameActivity activity,
			ShakeCamera camera, Context context, VertexBufferObjectManager vbom) {
		getInstance().engine = engine;
		getInstance().activity = activity;
		getInstance().camera = camera;
		getInstance().vbom = vbom;
		getInstance().context = context;
	}

	public static ResourcesManager getInstance() {
		return INSTANCE;
	}

}
