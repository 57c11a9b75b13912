/*
 * Checks the start of a round. Tapping Play loads the game atlases, and then a 3.6 s intro shows
 * Ready with its sound and then Go with its sound. Only after the intro do taps climb and the back
 * key open the board.
 */
package com.welnetia;

import static org.junit.Assert.*;

import com.welnetia.manager.ResourcesManager;
import com.welnetia.scene.GameScene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.ITexture;
import org.junit.Test;

public class RoundStartTest extends GameTest {

	@Test
	public void playStartsARoundWhoseIntroHoldsTheInput() {
		launch();
		GameScene round = startRound();
		ResourcesManager resources = ResourcesManager.getInstance();
		for (ITexture atlas : new ITexture[] { resources.GameBackgroundTextureAtlas, resources.EnemyTextureAtlas,
				resources.GameMenuTextureAtlas, resources.GuyTextureAtlas, resources.GameOverTextureAtlas }) {
			assertTrue(atlas.isLoadedToHardware());
		}
		Sprite ready = get(round, "mreadySprite"), go = get(round, "mgoSprite");
		assertTrue(ready.isVisible());
		assertEquals(1, plays("mReadySound"));
		idle(1.1);
		// After 1.1 s Ready has reached the screen's centre x of 240.
		assertEquals(240, ready.getX(), 0.01);

		// Buttons and the back key do nothing during the intro.
		tap(get(round, "mUp"));
		back();
		// mCount 0 and no menu: the intro swallowed both the tap and the back key.
		assertEquals(0, (int) get(round, "mCount"));
		assertFalse(get(round, "ismenushowed"));

		idle(1.5);
		// 2.6 s in, Ready has gone and Go shows; by 3.7 s Go is hidden too.
		assertFalse(ready.isVisible());
		assertTrue(go.isVisible());
		assertEquals(1, plays("mGoSound"));
		idle(1.1);
		assertFalse(go.isVisible());
		tap(get(round, "mUp"));
		assertEquals(1, (int) get(round, "mCount"));
	}
}
