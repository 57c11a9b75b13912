/*
 * Runs one timed round of a tap game. Four taps on the up button climb the player sprite and four
 * taps on the down button bring it back, and each full climb and descent scores a point. A farmer
 * sprite plays random animations and ends the round if the player is animating once the farmer has
 * held frame 2 for 0.8 s; the clock reaching zero also ends it. createScene builds everything in a
 * fixed order (state reset, background, physics, tiled map objects, farmer, player, buttons, HUD,
 * then the ready/go intro) and registers one per-frame handler that owns the clock, scoring, bonus
 * time and the farmer check. Button callbacks, engine timers and that handler all share state
 * through fields, and the scene freezes itself with setIgnoreUpdate while the intro or a menu is
 * up.
 */
package com.welnetia.scene;

import static com.welnetia.manager.ResourcesManager.CAMERA_HEIGHT;
import static com.welnetia.manager.ResourcesManager.CAMERA_WIDTH;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.welnetia.base.BaseScene;
import com.welnetia.base.GameData;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.manager.SFXManager;
import com.welnetia.manager.SceneManager;
import com.welnetia.tiledmap.Entities;
import com.welnetia.tiledmap.Zombie;

import java.util.HashMap;
import java.util.Random;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.debugdraw.DebugRenderer;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.tmx.TMXLayer;
import org.andengine.extension.tmx.TMXLoader;
import org.andengine.extension.tmx.TMXObject;
import org.andengine.extension.tmx.TMXObjectGroup;
import org.andengine.extension.tmx.TMXObjectGroupProperty;
import org.andengine.extension.tmx.TMXObjectProperty;
import org.andengine.extension.tmx.TMXTiledMap;
import org.andengine.extension.tmx.util.exception.TMXLoadException;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.adt.pool.GenericPool;
import org.andengine.util.math.MathUtils;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseBounceOut;
import org.andengine.util.modifier.ease.EaseStrongOut;

public class GameScene extends BaseScene implements IOnSceneTouchListener,
		IOnAreaTouchListener {
	// ===========================================================
	// Constants
	// ===========================================================
	private static final short WALL = 1;
	/**
	 * Box2D collision categories are bit flags: WALL is 1 and OBJECT is 2, so MASK is 3 and
	 * fixtures using it collide with both walls and objects.
	 */
	private static final short OBJECT = 1 << 1;
	private static final short MASK = WALL | OBJECT;

	/**
	 * Arguments are density, elasticity, friction, sensor flag, category, mask and group index;
	 * walls are heavy (density 10) and, like objects, collide with both categories.
	 */
	public static final FixtureDef STATIC_FIXTURE_DEF = PhysicsFactory
			.createFixtureDef(10f, 0.4f, 0.3f, false, WALL, MASK, (short) 0);
	public static final FixtureDef OBJECT_FIXTURE_DEF = PhysicsFactory
			.createFixtureDef(2f, 0.4f, 0.3f, false, OBJECT, MASK, (short) 0);
	/**
	 * Same elasticity as the other two but higher friction (0.5) and no explicit filter, so
	 * Box2D's default category and mask apply.
	 */
	public static final FixtureDef OBJECT_BODY_FIXTURE_DEF = PhysicsFactory
			.createFixtureDef(1f, 0.4f, 0.5f, false);

	// ===========================================================
	// Fields
	// ===========================================================
	// Các sprite
	private HUD hud;
	/**
	 * Intro sprites on the HUD: the help image stays until the go animation ends, while ready and
	 * go stay hidden until playTextReady and playTextGo show them.
	 */
	private Sprite mHelpSprite, mreadySprite, mgoSprite;
	/**
	 * menuBKSprite, boardMenu and its buttons form the pause menu, and the ...Out sprites form the
	 * game-over board; all are HUD children kept off-screen until shown.
	 */
	private Sprite menuBKSprite,boardMenu, exitMenu, restartMenu, boardBlueOut,
			exitMenuOut, restartMenuOut,boardMenuOut, mGameOver, mUp, mDown, mScoreTimeBoard;
	private AnimatedSprite mFarmer;
	private Text mScoreText, mTimeText,mBestText, mBestOutText, mBestIconText, mBestIconOutText;
	private Entity firstlayer, lastlayer;

	// các object
	private Zombie mPlayer;
	public FixedStepPhysicsWorld mPhysicsWorld;
	private ContactListener mContactListener;
	private ParallaxBackground2d mBackground;

	// các giá trị
	private boolean ismenushowed, canCheck,canClimb, canDown, addTime, isGameover,canClick,canPlay,soundPlayed;
	private int mLevel = 0;
	private int mChapter = 0;
	/**
	 * mCount counts climbs toward the 4 that unlock descending and is reset then; mCount1 also
	 * counts climbs but is reset only after the descent, so it blocks climbing in between; mCount2
	 * counts descents; mCountForTime counts points toward the next time bonus.
	 */
	private int aniTime, aniTime1, mScore, mCount, mCount1, mCount2,mCountForTime,mBestScore;
	/**
	 * Millisecond timestamps and lengths: mLastTickTime is the last clock tick, mTimeCoolDown the
	 * tick length, and mTargetTime the start of the current farmer wait.
	 */
	private long mLastTickTime, mTimeCoolDown,mTargetTime;
	/**
	 * Camera centre captured in createScene and restored by exitGameScene.
	 */
	private float camcenterX, camcenterY;
	private TMXTiledMap mTMXTiledMap;
	private Random mRandom;
	private Rectangle mRectangle;
	/**
	 * Static, so every GameScene instance shares one clock; init resets it to 30 seconds.
	 */
	private static int mTime;

	// -----------------------------------------------------------
	// POOLING
	// -----------------------------------------------------------
	/**
	 * pool các text hiển thị tiền
	 */
	GenericPool<Text> TimeTextPool = new GenericPool<Text>() {
		@Override
		protected Text onAllocatePoolItem() {
			// Pooled popups start far off-screen at (1000, -1000) with room for 20 characters;
			// because the same object is reused after it fades, onAttached resets everything the
			// fade changed.
			return new Text(1000, -1000, resourcesManager.font, "", 20, vbom) {
				// thamchiếu cho protected void onManagedUpdate(float
				// pSecondsElapsed)
				Text thisText = this;

				@Override
				public void onAttached() {
					setVisible(true);
					setAlpha(1.0f);
					setScale(1.5f);
					// Each reuse gets a fresh tilt between -15 and 15 degrees.
					setRotation(MathUtils.random(-15f, 15f));
				}

				protected void onManagedUpdate(float pSecondsElapsed) {
					super.onManagedUpdate(pSecondsElapsed);
					// Alpha and scale both drop by the elapsed seconds, so starting from alpha 1
					// and scale 1.5 the text reaches the 0.1 alpha cut-off after about 0.9 s, with
					// its scale near 0.6; the rotation shrinks by its own fraction each frame,
					// easing back toward level.
					setAlpha(getAlpha() - pSecondsElapsed / 1.0f);
					setScale(getScaleX() - pSecondsElapsed);
					setRotation(getRotation() - (getRotation()
							* pSecondsElapsed * 1.0f));

					// hide and recycle once faded out
					if (getAlpha() <= 0.1f) {
						setVisible(false);
						// Detaching and recycling are deferred to the update thread instead of
						// happening inside this entity's own update, while its parent may still be
						// iterating its children.
						engine.runOnUpdateThread(new Runnable() {
							public void run() {
								// thisText is used because inside the Runnable, this would refer
								// to the Runnable, not the Text.
								thisText.detachSelf();
								// recycle lại đối tượng này
								TimeTextPool.recyclePoolItem(thisText);
							}
						});
					}
				}
			};
		}
	};

	// ===========================================================
	// Initialization
	// ===========================================================
	private void init() {
		// Puts the round's counters and flags back to their start values; createScene calls this
		// first, before any handler reads them.
		ismenushowed = false;
		mRandom = new Random();
		mScore = 0;
		canCheck = false;
		canClimb = false;
		mCount = 0;
		mCount1 = 0;
		mCount2 = 0;
		canDown = false;
		aniTime = 0;
		aniTime1 = 0;
		// The clock ticks once per 1000 ms, starting from 30 seconds.
		mTimeCoolDown = 1000;
		mTime = 30;
		isGameover = false;
		addTime = false;
		mCountForTime = 0;
		mBestScore=0;
		// Buttons stay disabled until playTextGo finishes the intro.
		canClick=false;
		canPlay= true;
		soundPlayed=false;
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		// Reports no scene type (null).
		return null;
	}

	@Override
	public void disposeScene() {
		// The physics world is unregistered from both the engine and this scene before disposal,
		// so no update handler steps it afterwards.
		if (mPhysicsWorld != null) {
			resourcesManager.engine
					.unregisterUpdateHandler(mPhysicsWorld);
			this.unregisterUpdateHandler(mPhysicsWorld);
			// Important to clear the physic connectors
			mPhysicsWorld.clearPhysicsConnectors();
			mPhysicsWorld.dispose();
			mPhysicsWorld = null;
		}
		// The scene's own children, modifiers, update handlers and touch areas are then released
		// before the scene itself is disposed.
		this.detachChildren();
		this.clearEntityModifiers();
		this.clearUpdateHandlers();
		this.clearTouchAreas();
		this.dispose();
		System.gc();
	}

	@Override
	public void onBackKeyPressed() {
		// Ignored during the intro, when canPlay is false; otherwise toggles the pause menu. After
		// game over, hideMenu does nothing, so the menu stays up.
		if (canPlay) {
			if (ismenushowed == true) {
				hideMenu();
			} else {
				showMenu();
			}
		}
	}

	private void exitGameScene() {
		// Saves preferences, parks the HUD at (-1000, -1000), stops the camera chase and restores
		// the centre captured in createScene before the menu scene is created.
		ResourcesManager.getInstance().activity.savePreferences();
		hud.setPosition(-1000, -1000);
		resourcesManager.camera.setChaseEntity(null);
		resourcesManager.camera.setCenter(camcenterX, camcenterY);
		SceneManager.getInstance().createMenuFromGameScene(engine);
	}

	private void createHUD() {
		// Every HUD sprite is built once here; the menu buttons' touch areas are registered on the
		// HUD because that is where the buttons are attached.
		hud = new HUD();

		// -----------------------------------------------------------
		// SPRITE
		// -----------------------------------------------------------
		// create the score and time board
		mScoreTimeBoard = new Sprite(0, 0, ResourcesManager.getInstance().mboardregion, vbom);
		mScoreTimeBoard.setPosition(100, 630);
		hud.attachChild(mScoreTimeBoard);

		// create the help sprite
		mHelpSprite = new Sprite(0, 0, ResourcesManager.getInstance().mHelpRegion, vbom);
		mHelpSprite.setPosition(CAMERA_WIDTH * 0.5f, CAMERA_HEIGHT * 0.5f + 100);
		hud.attachChild(mHelpSprite);

		// create the "ready" sprite
		mreadySprite = new Sprite(0, 0, ResourcesManager.getInstance().mReadyRegion, vbom);
		// The x set here is replaced when playTextReady slides the sprite in from x = -512.
		mreadySprite.setPosition((CAMERA_WIDTH - mreadySprite.getWidth()) * 0.5f,
				(CAMERA_HEIGHT - mreadySprite.getHeight()) * 0.5f);
		mreadySprite.setVisible(false);
		hud.attachChild(mreadySprite);

		// create the "go" sprite
		mgoSprite = new Sprite(0, 0, ResourcesManager.getInstance().mGoRegion, vbom);
		mgoSprite.setPosition(CAMERA_WIDTH * 0.5f, (CAMERA_HEIGHT - mgoSprite.getHeight()) * 0.5f);
		mgoSprite.setVisible(false);
		hud.attachChild(mgoSprite);

		// Text buffers here are sized for 12 characters, the length of the placeholder string
		// "XXXXXXXXXXXX".
		mScoreText = new Text(0, 0, ResourcesManager.getInstance().font, "0",
				"XXXXXXXXXXXX".length(), vbom);
		mScoreText.setPosition(mScoreTimeBoard.getWidth() * 0.4f, mScoreTimeBoard.getHeight() * 0.6f);
		mScoreText.setHorizontalAlign(HorizontalAlign.CENTER);
		mScoreTimeBoard.attachChild(mScoreText);

		mTimeText = new Text(0, 0, ResourcesManager.getInstance().font1, mTime
				+ "s", "XXXXXXXXXXXX".length(), vbom);
		mTimeText.setPosition(mScoreTimeBoard.getWidth() * 0.5f, mScoreTimeBoard.getHeight() * 0.2f);
		mTimeText.setHorizontalAlign(HorizontalAlign.CENTER);
		mScoreTimeBoard.attachChild(mTimeText);
		
		menuBKSprite = new Sprite(0, 0, ResourcesManager.getInstance().mMenuBKRegion, vbom);
		// The dimming backdrop is parked at (-2000, -2000) until showMenu moves it and scales it
		// over the screen.
		menuBKSprite.setPosition(-2000, -2000);
		hud.attachChild(menuBKSprite);
		
		boardMenu = new Sprite(0, 0, ResourcesManager.getInstance().mBoardMenu, vbom);
		// Starts half its height below y = 0, just off the bottom of the screen, until showMenu
		// drops it in from above.
		boardMenu.setPosition(boardMenu.getWidth() * 0.5f, - boardMenu.getHeight() * 0.5f);
		hud.attachChild(boardMenu);

		exitMenu = new Sprite(0, 0, ResourcesManager.getInstance().mExitMenu,
				vbom) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Touch-down enlarges the button and records the best score, so the score is saved
				// before the release action runs.
				if (pSceneTouchEvent.isActionDown()) {
					this.setScale(1.1f);
					setBest();
				}
				// On release the menu is hidden and the game leaves for the menu scene.
				if (pSceneTouchEvent.isActionUp()) {
					this.setScale(1f);
					hideMenu();
					exitGameScene();
				}
				return true;
			}
		};
		exitMenu.setPosition(boardMenu.getWidth() * 0.3f, boardMenu.getHeight() * 0.3f);
		hud.registerTouchArea(exitMenu);
		boardMenu.attachChild(exitMenu);
		
		restartMenu = new Sprite(0, 0, ResourcesManager.getInstance().mRestartMenu,
				vbom) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					this.setScale(1.1f);
					setBest();
				}
				if (pSceneTouchEvent.isActionUp()) {
					this.setScale(1f);
					resetGame();
				}
				return true;
			}
		};
		restartMenu.setPosition(boardMenu.getWidth() * 0.75f - 30, boardMenu.getHeight() * 0.3f);
		hud.registerTouchArea(restartMenu);
		boardMenu.attachChild(restartMenu);
		
		mBestIconText = new Text(0.45f*boardMenu.getWidth(),0.65f*boardMenu.getHeight(), ResourcesManager
				.getInstance().font, "",
				"XXXXXXXXXXXX".length(), vbom);
		boardMenu.attachChild(mBestIconText);
		mBestIconText.setText("Best:");
		// The best score is read from GameData when the HUD is built and is shown next to the
		// "Best:" label; the game-over board repeats this below.
		mBestScore=GameData.getInstance().getmBest();
		mBestText = new Text(0.7f*boardMenu.getWidth(),0.65f*boardMenu.getHeight(), ResourcesManager
				.getInstance().font, "",
				"XXXXXXXXXXXX".length(), vbom);
		mBestText.setHorizontalAlign(HorizontalAlign.CENTER);
		mBestText.setText(mBestScore+"");
		boardMenu.attachChild(mBestText);
		
		// out scene
		boardMenuOut = new Sprite(0, 0, ResourcesManager.getInstance().mOutRegion,vbom);
		// The game-over board is parked at (-1000, -1000) until showMenu2.
		boardMenuOut.setPosition(-1000,-1000);
		hud.attachChild(boardMenuOut);

		boardBlueOut = new Sprite(0, 0, ResourcesManager.getInstance().mBoardMenu, vbom);
		boardBlueOut.setPosition(boardMenuOut.getWidth() * 0.5f, boardMenuOut.getHeight() * 0.15f);
		boardMenuOut.attachChild(boardBlueOut);

		exitMenuOut = new Sprite(0, 0, ResourcesManager.getInstance().mExitMenu,
				vbom) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					this.setScale(1.1f);
					setBest();
				}
				if (pSceneTouchEvent.isActionUp()) {
					this.setScale(1f);
					exitGameScene();
				}
				return true;
			}
		};
		// Starts at x = -500, off the left edge; showMenu2 slides it to 30% of the board width
		// once the board has landed.
		exitMenuOut.setPosition(-500, boardMenuOut.getHeight() * 0.1f);
		hud.registerTouchArea(exitMenuOut);
		boardMenuOut.attachChild(exitMenuOut);
		
		restartMenuOut = new Sprite(0, 0, ResourcesManager.getInstance().mRestartMenu,
				vbom) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					this.setScale(1.1f);
					setBest();
				}
				if (pSceneTouchEvent.isActionUp()) {
					this.setScale(1f);
					resetGame();
				}
				return true;
			}
		};
		// Starts at x = 1618, off the right edge; it slides to 75% of the board width minus 30,
		// matching the pause menu's restart position.
		restartMenuOut.setPosition(1618, boardMenuOut.getHeight() * 0.1f);
		hud.registerTouchArea(restartMenuOut);
		boardMenuOut.attachChild(restartMenuOut);
		
		mGameOver = new Sprite(0, 0, ResourcesManager.getInstance().mGameOverRegion,
				vbom);
		mGameOver.setPosition(boardMenuOut.getWidth() * 0.5f, boardMenuOut.getHeight() * 0.28f);
		boardMenuOut.attachChild(mGameOver);
		
		mBestIconOutText = new Text(boardMenuOut.getWidth() * 0.45f,boardMenuOut.getHeight() * 0.18f, ResourcesManager
				.getInstance().font, "",
				"XXXXXXXXXXXX".length(), vbom);
		boardMenuOut.attachChild(mBestIconOutText);
		mBestIconOutText.setText("Best:");
		mBestScore=GameData.getInstance().getmBest();
		mBestOutText = new Text(boardMenuOut.getWidth() * 0.7f,boardMenuOut.getHeight() * 0.18f, ResourcesManager.getInstance().font, "",
				"XXXXXXXXXXXX".length(), vbom);
		mBestOutText.setHorizontalAlign(HorizontalAlign.CENTER);
		mBestOutText.setText(mBestScore+"");
		boardMenuOut.attachChild(mBestOutText);
		
		// Handing the HUD to the camera draws it above the scene, independent of the camera's
		// movement.
		resourcesManager.camera.setHUD(hud);

	}

	// ---------------------------------------------
	// LEVEL LOADER
	// ---------------------------------------------

	@Override
	public void createScene() {
		// init must run first so the flags read by the handlers registered below start from a
		// fresh round.
		init();
		// firstlayer and lastlayer are attached before anything else, so they sit beneath later
		// children in drawing order.
		firstlayer = new Entity();
		attachChild(firstlayer);
		lastlayer = new Entity();
		attachChild(lastlayer);
		// Camera centre before this scene changes it, kept for exitGameScene.
		camcenterX = resourcesManager.camera.getCenterX();
		camcenterY = resourcesManager.camera.getCenterY();
		createBackground();

		// 60 fixed steps per second, gravity of -19.6133 m/s² along y (twice the standard
		// 9.80665), sleeping disabled, and 8 velocity and 3 position iterations.
		mPhysicsWorld = new FixedStepPhysicsWorld(60, new Vector2(0,
				-19.6133f), false, 8, 3);
		mChapter = 1;
		mLevel = 1;
		try {
			final TMXLoader tmxLoader = new TMXLoader(activity.getAssets(),
					engine.getTextureManager(), vbom);
			// Loads tmx/Chapter1/Level1.tmx from assets; a TMXLoadException is caught with no
			// handling, leaving mTMXTiledMap unassigned.
			mTMXTiledMap = tmxLoader.loadFromAsset("tmx/Chapter" + mChapter
					+ "/Level" + mLevel + ".tmx");
		} catch (final TMXLoadException tmxle) {
		}
		// vi tri cua object tiledmap
		// duyet tat ca cac layer cua TMXTiledMap
		float cameraWidth = 0;
		float cameraHeight = 0;
		// The first layer's width and height become the map size passed to every entity below;
		// each layer is then moved from the map onto this scene.
		for (TMXLayer tmxLayer : this.mTMXTiledMap.getTMXLayers()) {
			if (cameraWidth == 0 && cameraHeight == 0) {
				cameraWidth = tmxLayer.getWidth();
				cameraHeight = tmxLayer.getHeight();
			}
			// neu muon remove 1 layer thi setVisible(false)
			tmxLayer.detachSelf();
			this.attachChild(tmxLayer);
			// all map layers share the same z-index
			tmxLayer.setZIndex(8);
		}
		// cho Collisions
		for (TMXObjectGroup group : this.mTMXTiledMap.getTMXObjectGroups()) {
			for (TMXObject object : group.getTMXObjects()) {
				// An object's type is its group's first property value, replaced by its own "type"
				// property when present; Entities.addEntity receives that type with the object's
				// position, size, the map size and all its properties.
				String groupName = "";

				if (group.getTMXObjectGroupProperties().size() > 0) {
					groupName = group.getTMXObjectGroupProperties().get(0)
							.getValue();
				}

				// Properties are copied into a map, so a name given twice keeps its last value.
				HashMap<String, String> objectProps = new HashMap<String, String>();
				int size = object.getTMXObjectProperties().size();
				for (int i = 0; i < size; i++) {
					objectProps.put(
							object.getTMXObjectProperties().get(i).getName(),
							object.getTMXObjectProperties().get(i).getValue());

				}
				if (objectProps.containsKey("type")) {
					groupName = objectProps.get("type");
				}
				Entities.addEntity(ResourcesManager.getInstance().activity,
						this, object.getX(), object.getY(), object.getWidth(),
						object.getHeight(), groupName, cameraWidth,
						cameraHeight, objectProps);
			}
		}
		// The camera is held within the rectangle from (0, 0) to CAMERA_WIDTH by CAMERA_HEIGHT.
		resourcesManager.camera.setBounds(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT); // here we set camera bounds
		resourcesManager.camera.setBoundsEnabled(true);
		createFarmer();
		createPlayer();
		// Invisible 10-pixel-high strip at (240, 560) spanning the camera width.
		mRectangle = new Rectangle(240, 560, CAMERA_WIDTH, 10, vbom);
		mRectangle.setVisible(false);
		attachChild(mRectangle);
		mUp = new Sprite(0, 0, ResourcesManager.getInstance().mUpRegion, vbom) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Both touch phases need canClick, which is false during the intro and while a
				// menu is up.
				if (pSceneTouchEvent.isActionDown() && canClick) {
					this.setScale(1.1f);
				}
				if (pSceneTouchEvent.isActionUp() && canClick) {
					this.setScale(1f);
					// A climb is accepted only while both counters are below 4, and each one moves
					// the player 5 right and 40 up, so four climbs from (230, 200) reach (250,
					// 360). The update handler resets mCount at 4, but mCount1 stays at 4, so a
					// fifth climb is refused until the descent finishes.
					if (mCount < 4 && mCount1 < 4) {
						SFXManager.playClick(1, 1);
						mPlayer.animate(new long[] { 50, 50, 50 }, new int[] {
								0, 1, 2 }, false);
						mPlayer.setPosition(mPlayer.getX() + 5,
								mPlayer.getY() + 40);
						mCount = mCount + 1;
						mCount1++;
					}
				}
				return true;
			}
		};
		mUp.setPosition(120, 80);
		attachChild(mUp);
		registerTouchArea(mUp);

		mDown = new Sprite(0, 0, ResourcesManager.getInstance().mDownRegion,
				vbom) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown() && canClick) {
					this.setScale(1.1f);
				}
				if (pSceneTouchEvent.isActionUp() && canClick) {
					this.setScale(1f);
					// Descents need canDown, which the update handler sets after the fourth climb;
					// four descents of 5 left and 40 down bring the player back to (230, 200).
					if (mCount2 < 4 && canDown) {
						SFXManager.playClick(1, 1);
						mPlayer.animate(new long[] { 50, 50, 50 }, new int[] {
								0, 1, 2 }, false);
						mPlayer.setPosition(mPlayer.getX() - 5,
								mPlayer.getY() - 40);
						mCount2 = mCount2 + 1;
					}
				}
				return true;
			}
		};
		mDown.setPosition(360, 80);
		attachChild(mDown);
		registerTouchArea(mDown);
		
		// The HUD must exist before the intro, because playTextReady animates HUD sprites.
		createHUD();
		playTextReady();
		
		setOnSceneTouchListener(this);
		setOnAreaTouchListener(this);
		// Registered on the scene, so the physics world steps only while the scene is not ignoring
		// updates.
		registerUpdateHandler(mPhysicsWorld);
		if (resourcesManager.activity.DEBUG) {
			// Hien thi debugging
			DebugRenderer debugdraw = new DebugRenderer(mPhysicsWorld,vbom);
			attachChild(debugdraw);
		}
		mContactListener = new WorldContact(resourcesManager.activity);
		mPhysicsWorld.setContactListener(mContactListener);
		this.registerUpdateHandler(new IUpdateHandler() {

			@Override
			public void reset() {
			}

			@Override
			public void onUpdate(float pSecondsElapsed) {
				mBackground.setParallaxValue(
						resourcesManager.camera.getCenterX(),
						resourcesManager.camera.getCenterY());
				// With aniTime at 0, as init sets it, the farmer waits 4200 ms, after which a coin
				// flip each frame decides when checkAnimated runs. mTargetTime starts at 0, so the
				// first frames after the intro already qualify.
				if (System.currentTimeMillis() - mTargetTime > (3 * aniTime) + 4200
						&& mRandom.nextBoolean()) {
					checkAnimated();
				}
				// mLastTickTime starts at 0, so the first update after the intro drops the clock
				// straight away, 30 to 29; after that it ticks once per mTimeCoolDown ms and never
				// goes below 0.
				if (System.currentTimeMillis() - mLastTickTime >= mTimeCoolDown) {
					if (mTime > 0) {
						mTime = mTime - 1;
					}
					mLastTickTime = System.currentTimeMillis();
				}
				// At zero the round ends: the pause menu opens with isGameover set, which makes
				// hideMenu refuse to close it, and the scene freezes.
				if (mTime == 0) {
					isGameover = true;
					showMenu();
				}
				// Four climbs play frames 3 to 7 once and unlock descending; mCount restarts at 0
				// while mCount1 keeps climbing blocked.
				if (mCount == 4) {
					mPlayer.animate(new long[] { 100, 100, 100, 100, 100 },
							new int[] { 3, 4, 5, 6, 7 },false);
					mCount = 0;
					canDown = true;
				}
				// Four descents score a point and clear canDown and mCount1, which re-enables
				// climbing.
				if (mCount2 == 4 && canDown) {
					mScore = mScore + 1;
					mCountForTime = mCountForTime + 1;
					mCount2 = 0;
					canDown = false;
					mCount1 = 0;
				}
				// Every fifth point adds 5 seconds and shows a popup at (200, 400); addTime stops
				// this from firing again until the half-second timer below clears it.
				if (addTime == false && mCountForTime == 5) {
					mTime += 5;
					mCountForTime = 0;
					addTime = true;
					addTimeToScoreCard(5, 200, 400);
					SFXManager.playAddTime(1,1);
				}
				// The warning sound plays once, on the first frame the clock reads exactly 5.
				if (mTime==5 && soundPlayed==false) {
					soundPlayed=true;
					SFXManager.playTime(1,1);
				}
				// These timers run on the engine, not the scene, so they keep counting even while
				// the scene ignores updates.
				if (addTime == true)
					ResourcesManager.getInstance().engine
							.registerUpdateHandler(new TimerHandler(0.5f,
									new ITimerCallback() {
										@Override
										public void onTimePassed(
												final TimerHandler pTimerHandler) {
											addTime = false;
											ResourcesManager.getInstance().engine
													.unregisterUpdateHandler(pTimerHandler);
										}
									}));
				// Farmer frame 2 arms a 0.8 s timer that sets canCheck, and leaving frame 2 clears
				// canCheck; if the player's animation is running while canCheck is set, the round
				// ends on the game-over board.
				if (mFarmer.getCurrentTileIndex() == 2 && canCheck == false) {
					ResourcesManager
							.getInstance()
							.engine
							.registerUpdateHandler(
									new TimerHandler(0.8f,
											new ITimerCallback() {
												@Override
												public void onTimePassed(
														final TimerHandler pTimerHandler) {
													canCheck = true;
													ResourcesManager
															.getInstance().engine
															.unregisterUpdateHandler(pTimerHandler);
												}
											}));
				}
				if (canCheck == true && mFarmer.getCurrentTileIndex() != 2) {
					canCheck = false;
				}
				if (canCheck && mPlayer.isAnimationRunning()) {
					isGameover = true;
					showMenu2();
				}
				// The "Best:" labels show the current score once it beats the stored best, and the
				// stored best otherwise; the stored value itself changes only in setBest.
				mScoreText.setText(mScore + "");
				mTimeText.setText(mTime + "s");
				if(mScore>mBestScore){
					mBestText.setText(mScore+"");
					mBestOutText.setText(mScore+"");
				}else if(mScore<=mBestScore){
					mBestText.setText(mBestScore+"");
					mBestOutText.setText(mBestScore+"");
				}
			}
		});
	}

	// ===========================================================
	// Touch
	// ===========================================================

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Returns false; each button handles its own touches in its onAreaTouched override.
		return false;
	}

	/**
	 * Reports every scene touch as handled without acting on it.
	 */
	@Override
	public boolean onSceneTouchEvent(Scene scene, TouchEvent touchEvent) {
		return true;
	}

	// ===========================================================
	// Methods
	// ===========================================================

	private void createBackground() {
		// A single background sprite at (240, 400); each frame, the update handler passes the
		// camera centre to setParallaxValue.
		mBackground = new ParallaxBackground2d(0, 0, 0);
		mBackground
				.attachParallaxEntity(new ParallaxBackground2d.ParallaxBackground2dEntity(
						0, 0, new Sprite(240, 400,
								resourcesManager.mGameBackgroundRegion, vbom),
						false, false, true));
		setBackground(mBackground);
	}

	public void GameOver() {
		// Only saves preferences.
		resourcesManager.activity.savePreferences();
	}

	// ----Reset game---
	public void resetGame() {
		// Saves preferences, then asks SceneManager to load the game scene.
		resourcesManager.activity.savePreferences();
		SceneManager.getInstance().loadGameScene(engine);
	}

	// ----Game control
	private void showMenu() {
		// Disables the buttons and freezes the scene, including physics, the per-frame handler and
		// scene children, while the HUD menu animates. The backdrop is scaled from its corner by
		// CAMERA_WIDTH / width + 1 so that it covers the camera with margin, and the board drops
		// from above the top edge to (240, 400) in 1 s with a bounce.
		canClick=false;
		ismenushowed = true;
		setIgnoreUpdate(true);
		menuBKSprite.setPosition(0, 0);
		menuBKSprite.setScaleCenter(0.0f, 0.0f);
		menuBKSprite.setScale(CAMERA_WIDTH / menuBKSprite.getWidth() + 1, CAMERA_HEIGHT / menuBKSprite.getHeight() + 1);
		boardMenu.clearEntityModifiers();
		boardMenu.registerEntityModifier(new MoveModifier(1f, 240, boardMenu.getHeight() * 0.5f + CAMERA_HEIGHT, 240, 400, EaseBounceOut.getInstance()));
	}
	private void showMenu2() {
		canClick=false;
		ismenushowed = true;
		setIgnoreUpdate(true);
		// The game-over board is placed at the camera centre, then moved from above the top edge
		// (the start is computed from boardMenu's height) to (240, 400); only when that move
		// finishes do the exit and restart buttons slide in from their off-screen x positions.
		boardMenuOut.setPosition(CAMERA_WIDTH * 0.5f, CAMERA_HEIGHT * 0.5f);
		boardMenuOut.clearEntityModifiers();
		boardMenuOut.registerEntityModifier(new MoveModifier(1f, 240, boardMenu.getHeight() * 0.5f + CAMERA_HEIGHT, 240, 400,
				new IEntityModifier.IEntityModifierListener(){
					public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
						exitMenuOut.clearEntityModifiers();
						exitMenuOut.registerEntityModifier(new MoveModifier(1f, -500, boardMenuOut.getHeight() * 0.1f,
								boardMenuOut.getWidth() * 0.3f, boardMenuOut.getHeight() * 0.1f, EaseBounceOut.getInstance()));
						restartMenuOut.clearEntityModifiers();
						restartMenuOut.registerEntityModifier(new MoveModifier(1f, 1618, boardMenuOut.getHeight() * 0.1f,
								boardMenuOut.getWidth() * 0.75f - 30, boardMenuOut.getHeight() * 0.1f, EaseBounceOut.getInstance()));
					}
					public void onModifierStarted(IModifier<IEntity> pModifier,IEntity pItem) {}
		}, EaseBounceOut.getInstance()));
	}

	private void hideMenu() {
		// Does nothing after game over, so the end-of-round menu stays up; otherwise it re-enables
		// the buttons, parks the backdrop, resumes the scene and lifts the board above the top
		// edge.
		if (!isGameover) {
			canClick=true;
			menuBKSprite.setScale(1);
			menuBKSprite.setPosition(-2000, -2000);
			ismenushowed = false;
			setIgnoreUpdate(false);
			boardMenu.clearEntityModifiers();
			boardMenu.registerEntityModifier(new MoveModifier(1f, 240, 400, 240, CAMERA_HEIGHT + boardMenu.getHeight() * 0.5f, EaseStrongOut.getInstance()));
		}
	}

	private void hideMenu2() {
		// Same guard as hideMenu; it slides the game-over board from (240, 400) to above the top
		// edge, and its listener callbacks are empty.
		if (!isGameover) {
			canClick=true;
			ismenushowed = false;
			setIgnoreUpdate(false);
			boardMenuOut.clearEntityModifiers();
			boardMenuOut.clearEntityModifiers();
			boardMenuOut.registerEntityModifier(new MoveModifier(1f, 240, 400, 240, CAMERA_HEIGHT + boardMenu.getHeight() * 0.5f,
					new IEntityModifier.IEntityModifierListener(){
						public void onModifierFinished(IModifier<IEntity> pModifier,IEntity pItem) {}
						public void onModifierStarted(IModifier<IEntity> pModifier,IEntity pItem) {}
			}, EaseBounceOut.getInstance()));
		}
	}

	// ---------------add the farmer
	private void createFarmer() {
		mFarmer = new AnimatedSprite(0, 0, ResourcesManager.getInstance().mFarmerRegion,vbom);
		// Its current tile index drives the per-frame check, where frame 2 arms the game-over
		// test.
		mFarmer.setPosition(120, 350);
		attachChild(mFarmer);
	}

	// -----------------------add the player
	private void createPlayer() {
		mPlayer = new Zombie(0, 0, ResourcesManager.getInstance().mPlayerRegion, vbom);
		// Start position (230, 200) is where every climb-and-descend cycle begins and ends.
		mPlayer.setPosition(230, 200);
		attachChild(mPlayer);
	}

	// -----------random time appear of farmer-----
	public void checkAnimated() {
		// m is uniform in 1 to 100 and n is its last digit, each digit having a 10% chance. With
		// aniTime 0, n of 0-2 plays frames 0 to 1 at 200 ms each, 3-5 plays frames 0 to 2 for 200,
		// 2000 and 1000 ms, 6-7 plays frames 0 to 2 for 200, 3000 and 1000 ms, and 8 or 9 plays
		// nothing; for example, m = 47 gives n = 7. Only the two longer choices reach frame 2, the
		// frame the per-frame handler watches.
		int m = mRandom.nextInt(100-1+1)+1;
		int n = m % 10;
		if (n >= 0 && n <= 2) {
			mFarmer.animate(new long[] { aniTime + 200, aniTime + 200 }, 0, 1,
					false);
		} else if (n >= 3 && n <= 5) {
			mFarmer.animate(new long[] { aniTime + 200, 2000, aniTime + 1000 }, 0, 2,
					false);
		} else if (n >= 5 && n <= 7) {
			mFarmer.animate(new long[] { aniTime + 200, aniTime + 3000, aniTime + 1000 }, 0, 2,
					false);
		} else if (n >= 5 && n <= 7) {
			mFarmer.animate(new long[] { aniTime + 200, aniTime + 1000, aniTime + 500 }, 0, 2,
					false);
		}
		// The wait restarts even when nothing played, so the next call comes at least 4200 ms
		// later.
		mTargetTime = System.currentTimeMillis();
	}

	// ---------------pop up text time
	public void addTimeToScoreCard(int pSeconds, float x, float y) {
		// The pooled text is recoloured, labelled and placed, then attached to the scene, which
		// triggers its onAttached reset; once faded it detaches and returns to the pool by itself.
		final Text timePopup = TimeTextPool.obtainPoolItem();
		timePopup.setColor(0.97f, 0.97f, 0.3f);
		// 5 seconds show as "Time\n+5".
		timePopup.setText("Time\n+" + String.valueOf(pSeconds));
		timePopup.setHorizontalAlign(HorizontalAlign.CENTER);
		timePopup.setPosition(x, y);
		attachChild(timePopup);
	}

	/**
	 * Stores the current score as the best when it is at least the stored best, ties included, and
	 * returns the best either way; the exit and restart buttons call this on touch-down.
	 */
	public int setBest() {
		if (mBestScore <= mScore){
		mBestScore = mScore;
		GameData.getInstance().setmBest(mBestScore);
		}
		return mBestScore;
	}
	
	private void playTextReady() {
		// Blocks the back key and freezes the scene for the intro. The ready sprite slides from x
		// = -512 to the centre in 1 s, and the 2.5 s timer is registered on the engine because the
		// frozen scene would not run its own handlers.
		canPlay= false;
		setIgnoreUpdate(true);
		mreadySprite.setVisible(true);
		SFXManager.playReady(1, 1);
		mreadySprite.clearEntityModifiers();
		mreadySprite.registerEntityModifier(new MoveModifier(1f, -512, mreadySprite.getY(), CAMERA_WIDTH * 0.5f,
				mreadySprite.getY(), EaseStrongOut.getInstance()));
		ResourcesManager.getInstance().engine.registerUpdateHandler(new TimerHandler(2.5f,
			new ITimerCallback() {
				@Override
				public void onTimePassed(final TimerHandler pTimerHandler) {
					mreadySprite.setVisible(false);
					playTextGo();
				}
			}));
	}
	
	private void playTextGo() {
		mgoSprite.setVisible(true);
		SFXManager.playGo(1,1);
		// Go grows from scale 0.6 to 1.8 while fading from alpha 1 to 0.4 over 1.1 s; a matching
		// 1.1 s timer then unfreezes the scene, hides the intro sprites and enables the buttons
		// and back key, so the whole intro takes about 3.6 s.
		mgoSprite.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(1.1f, 0.6f, 1.8f, EaseStrongOut.getInstance()),new AlphaModifier(1.1f, 1f, 0.4f)));
		ResourcesManager.getInstance().engine.registerUpdateHandler(new TimerHandler(1.1f,
			new ITimerCallback() {
				@Override
				public void onTimePassed(final TimerHandler pTimerHandler) {
					setIgnoreUpdate(false);
					mgoSprite.setVisible(false);
					mHelpSprite.setVisible(false);
					canClick=true;
					canPlay=true;
				}
			}));
	}
}
