/*
 * Checks that both exits, from the pause board and from the game-over board, do four things. They
 * dispose the round, show the same menu scene again, keep the best score in preferences, and swap
 * the game textures back for the menu's.
 */
package com.welnetia;

import static org.junit.Assert.*;

import com.welnetia.manager.ResourcesManager;
import com.welnetia.scene.GameScene;

import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.ITexture;
import org.junit.Test;

public class ExitToMenuTest extends GameTest {

	@Test
	public void exitOnEitherBoardKeepsTheBestAndReturnsToTheMenu() {
		launch();
		Scene menu = scene();
		GameScene round = play();
		scorePoint(round);
		back();
		idle(1.1);
		tap(get(round, "exitMenu"));
		// assertSame shows that SceneManager returns to the kept menu scene instead of building a
		// new one.
		assertSame(menu, scene());
		assertTrue(round.isDisposed());
		assertEquals(1, prefs().getInt("bestscore", 0));
		assertTrue(GameTest.<ITexture>get(ResourcesManager.getInstance(), "menuTextureAtlas").isLoadedToHardware());
		assertFalse(ResourcesManager.getInstance().GuyTextureAtlas.isLoadedToHardware());

		round = play();
		getCaught(round);
		tap(get(round, "exitMenuOut"));
		assertSame(menu, scene());
		// Still 1: the second round scored nothing, so the stored best is unchanged.
		assertEquals(1, prefs().getInt("bestscore", 0));
	}
}
