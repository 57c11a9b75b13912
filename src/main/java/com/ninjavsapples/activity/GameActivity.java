/*
 * Runs the game on AndEngine's BaseGameActivity. The engine calls onCreateEngineOptions,
 * onCreateResources, onCreateScene and onPopulateScene in that order. So the camera made first
 * exists when ResourcesManager is prepared. The splash scene from onCreateScene is already showing
 * when the timer set in onPopulateScene swaps in the menu. The back key goes to whichever scene
 * SceneManager reports as current, and pausing or resuming the activity pauses or resumes the
 * music through SFXManager.
 */
package com.ninjavsapples.activity;

import android.view.KeyEvent;

import com.welnetia.base.GameData;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.manager.SFXManager;
import com.welnetia.manager.SceneManager;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.BaseGameActivity;

public class GameActivity extends BaseGameActivity {

	/** Attaches the physics debug renderer to GameScene when true. */
	public static final boolean DEBUG = false;

	/**
	 * Created in onCreateEngineOptions and handed to both the engine and ResourcesManager, so both
	 * work with the same camera.
	 */
	private ShakeCamera camera;

	@Override
	public EngineOptions onCreateEngineOptions() {
		camera = new ShakeCamera(0, 0, ResourcesManager.CAMERA_WIDTH, ResourcesManager.CAMERA_HEIGHT);
		// RatioResolutionPolicy keeps the camera's aspect ratio on any screen, adding bars rather
		// than stretching the picture.
		EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED,
				new RatioResolutionPolicy(ResourcesManager.CAMERA_WIDTH, ResourcesManager.CAMERA_HEIGHT), camera);
		// The engine's music and sound managers exist only when these flags are set, and
		// SFXManager plays through them.
		engineOptions.getAudioOptions().setNeedsMusic(true).setNeedsSound(true);
		return engineOptions;
	}

	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) {
		// Must run before any scene is built, since the scenes read their texture regions and
		// vertex buffer manager from ResourcesManager.
		ResourcesManager.prepareManager(mEngine, this, camera, getApplicationContext(),
				getVertexBufferObjectManager());
		// The engine moves on to onCreateScene only after this callback.
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) {
		SceneManager.getInstance().createSplashScene(pOnCreateSceneCallback);
	}

	@Override
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) {
		// The splash shows for two seconds, then the menu replaces it.
		mEngine.registerUpdateHandler(new TimerHandler(2f, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				// Removed on its first firing, so the menu is created exactly once.
				mEngine.unregisterUpdateHandler(pTimerHandler);
				SceneManager.getInstance().createMenuScene();
			}
		}));
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Each scene decides what back means: the splash ignores it and the menu finishes the
			// activity. Returning true keeps Android's default back handling, which would close
			// the activity, from running.
			SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onResumeGame() {
		super.onResumeGame();
		// Music follows the activity's lifecycle, so it stops while the app is in the background.
		SFXManager.resumeMusic();
	}

	@Override
	public void onPauseGame() {
		super.onPauseGame();
		SFXManager.pauseMusic();
	}

	/**
	 * Stores the best score: GameData's bestscore field is set from the kept best, then saved.
	 */
	public void savePreferences() {
		GameData.getInstance().bestscore = GameData.getInstance().getmBest();
		GameData.getInstance().saveBestScore();
	}
}
