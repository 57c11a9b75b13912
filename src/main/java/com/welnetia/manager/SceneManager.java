/*
 * Keeps one instance that owns the splash, menu and game scenes and tracks the current one,
 * pairing every scene switch with ResourcesManager loads and unloads. The order is fixed:
 * createSplashScene runs first, from the engine's onCreateScene, and createMenuScene runs once
 * after it. After that, loadGameScene and createMenuFromGameScene alternate, and loadGameScene may
 * also be called from inside a round to start a new one.
 */
package com.welnetia.manager;

import com.welnetia.base.BaseScene;
import com.welnetia.scene.GameScene;
import com.welnetia.scene.MainMenuScene;
import com.welnetia.scene.SplashScene;

import org.andengine.engine.Engine;
import org.andengine.ui.IGameInterface.OnCreateSceneCallback;

/**
 * Holds the scenes and switches between them: splash, then the menu, then rounds of GameScene.
 */
public class SceneManager {

	private static final SceneManager INSTANCE = new SceneManager();

	private BaseScene splashScene;
	private BaseScene menuScene;
	private BaseScene gameScene;

	/**
	 * Read by GameActivity to route the back key; setScene keeps it equal to the engine's scene.
	 */
	private BaseScene currentScene;

	public enum SceneType {
		SCENE_SPLASH, SCENE_MENU
	}

	public static SceneManager getInstance() {
		return INSTANCE;
	}

	public BaseScene getCurrentScene() {
		return currentScene;
	}

	private void setScene(BaseScene scene) {
		ResourcesManager.getInstance().engine.setScene(scene);
		currentScene = scene;
	}

	public void createSplashScene(OnCreateSceneCallback pOnCreateSceneCallback) {
		ResourcesManager.getInstance().loadSplashScreen();
		splashScene = new SplashScene();
		// The scene is not set through setScene here: the engine takes it from the callback below.
		currentScene = splashScene;
		pOnCreateSceneCallback.onCreateSceneFinished(splashScene);
	}

	public void createMenuScene() {
		ResourcesManager.getInstance().loadMenuResources();
		menuScene = new MainMenuScene();
		setScene(menuScene);
		// The splash is disposed and its resources are unloaded only after the menu is on screen.
		splashScene.disposeScene();
		splashScene = null;
		ResourcesManager.getInstance().unloadSplashScreen();
	}

	/**
	 * Starts a fresh round. From the menu the game resources are loaded and the menu textures
	 * unloaded; from a round they are kept and the old round is disposed.
	 */
	public void loadGameScene(final Engine mEngine) {
		// gameScene is null when coming from the menu, because createMenuFromGameScene clears it.
		// The textures are swapped only in that case.
		if (gameScene == null) {
			ResourcesManager.getInstance().unloadMenuTextures();
			ResourcesManager.getInstance().loadGameResources();
		} else {
			gameScene.disposeScene();
		}
		gameScene = new GameScene();
		setScene(gameScene);
	}

	public void createMenuFromGameScene(final Engine mEngine) {
		// The menu scene kept since createMenuScene is shown again rather than rebuilt; only its
		// textures are reloaded.
		gameScene.disposeScene();
		gameScene = null;
		ResourcesManager.getInstance().unloadGameTextures();
		ResourcesManager.getInstance().loadMenuTextures();
		setScene(menuScene);
	}
}
