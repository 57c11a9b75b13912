/*
 * Checks being caught. Once the farmer has reached his looking frame, a climb within 0.8 s goes
 * unseen, but a climb after that ends the round. The game-over board then slides in with its
 * buttons in place.
 */
package com.welnetia;

import static org.junit.Assert.*;

import com.welnetia.scene.GameScene;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;

public class CaughtTest extends GameTest {

	@Test
	public void theFarmerCatchesAPlayerWhoMovesAfterHeHasLookedFor08Seconds() {
		launch();
		GameScene round = play();
		AnimatedSprite farmer = get(round, "mFarmer");
		round.checkAnimated(); // turns through frames 0 and 1 to frame 2 in 2.2 s
		idle(2.3);
		assertEquals(2, farmer.getCurrentTileIndex());

		// Within the 0.8 s grace a move is not seen.
		tap(get(round, "mUp"));
		idle(0.2);
		assertFalse(get(round, "isGameover"));
		idle(0.5);
		// This tap comes about 0.8 s after the farmer reached frame 2 at 2.2 s, so it is seen.
		tap(get(round, "mUp"));
		idle(0.1);
		assertTrue(get(round, "isGameover"));

		Sprite board = get(round, "boardMenuOut"), exit = get(round, "exitMenuOut"), restart = get(round, "restartMenuOut");
		idle(2.1);
		// 400 is the board's resting y, the screen's middle. Exit sits at 30% of the board's
		// width, and restart at 75% less 30 px.
		assertEquals(400, board.getY(), 0.01);
		assertEquals(board.getWidth() * 0.3f, exit.getX(), 0.01);
		assertEquals(board.getWidth() * 0.75f - 30, restart.getX(), 0.01);
	}
}
