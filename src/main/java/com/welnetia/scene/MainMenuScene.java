/*
 * Builds the start screen and answers its taps. Play starts a round through SceneManager, the
 * sound button toggles all audio, exit and the back key finish the activity, and share sends the
 * best score. Each button is attached and registered through addButton. The scene is its own area
 * touch listener, so onAreaTouched receives only those registered sprites.
 */
package com.welnetia.scene;

import android.content.Intent;

import com.welnetia.base.BaseScene;
import com.welnetia.base.GameData;
import com.welnetia.manager.SFXManager;
import com.welnetia.manager.SceneManager;
import com.welnetia.manager.SceneManager.SceneType;

import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.input.touch.TouchEvent;

public class MainMenuScene extends BaseScene implements IOnAreaTouchListener {

	private Sprite playButton, exitButton, shareButton;
	private TiledSprite soundButton;

	@Override
	public void createScene() {
		// Sprite coordinates are centres in the scene's 480-by-800, y-up space, so (240, 400) is
		// the middle of the screen.
		attachChild(new Sprite(240, 400, resourcesManager.menu_background_region, vbom));
		attachChild(new Sprite(240, 650, resourcesManager.ShakeBKRegion, vbom));
		playButton = addButton(new Sprite(240, 460, resourcesManager.mPlayButtonRegion, vbom));
		// Tile 0 shows sound on, tile 1 muted. Reading the muted state first also makes SFXManager
		// initialise GameData, whose share switch is read below.
		soundButton = new TiledSprite(240, 340, resourcesManager.soundMenuRegion, vbom);
		soundButton.setCurrentTileIndex(SFXManager.isMusicMuted() ? 1 : 0);
		addButton(soundButton);
		exitButton = addButton(new Sprite(240, 220, resourcesManager.mExitButtonRegion, vbom));
		// When GameData disallows sharing, shareButton stays null and the share branch below never
		// matches.
		if (GameData.getInstance().canshowsharebutton) {
			shareButton = addButton(new Sprite(240, 100, resourcesManager.mShareButtonRegion, vbom));
		}
		setOnAreaTouchListener(this);
	}

	/**
	 * Returns its argument, so a field can be assigned and set up in one expression.
	 */
	private Sprite addButton(Sprite button) {
		attachChild(button);
		registerTouchArea(button);
		return button;
	}

	// Buttons as in GameScene: scale up on touch down, act on touch up.
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// The cast holds because only sprites are registered as touch areas, and the TiledSprite
		// is a Sprite too.
		Sprite button = (Sprite) pTouchArea;
		if (pSceneTouchEvent.isActionDown()) {
			button.setScale(1.1f);
		}
		// A tap brings a down and then an up. The action runs only on the up, after the scale has
		// been restored.
		if (pSceneTouchEvent.isActionUp()) {
			button.setScale(1f);
			if (button == playButton) {
				SceneManager.getInstance().loadGameScene(engine);
			} else if (button == soundButton) {
				// Music and effects are muted and unmuted together.
				boolean muted = SFXManager.toggleMusicMuted();
				// The state returned by the toggle is copied to the sound effects, so music and
				// effects cannot drift apart.
				SFXManager.setSoundMuted(muted);
				soundButton.setCurrentTileIndex(muted ? 1 : 0);
			} else if (button == exitButton) {
				activity.finish();
			} else if (button == shareButton) {
				share();
			}
		}
		return true;
	}

	private void share() {
		// A plain-text send intent wrapped in a chooser, so the user picks the app. With a best of
		// 0 the text reads "My best score is 0!".
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_TEXT, "My best score is " + GameData.getInstance().getmBest() + "!");
		activity.startActivity(Intent.createChooser(send, "Share"));
	}

	@Override
	public void onBackKeyPressed() {
		activity.finish();
	}

	@Override
	public SceneType getSceneType() {
		return SceneType.SCENE_MENU;
	}

	/**
	 * Left empty: SceneManager keeps this scene and shows it again after each round, so nothing is
	 * released here.
	 */
	@Override
	public void disposeScene() {
	}
}
