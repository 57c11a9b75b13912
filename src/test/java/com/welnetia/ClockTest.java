/*
 * Checks the 29-second round clock. It counts down in whole seconds, warns once with mTimeSound at
 * 5s, and at 0s ends the round with the board in place.
 */
package com.welnetia;

import static org.junit.Assert.*;

import com.welnetia.scene.GameScene;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;

public class ClockTest extends GameTest {

	@Test
	public void theClockWarnsAtFiveAndEndsTheRoundOnTheBoardAtZero() {
		launch();
		GameScene round = play();
		assertEquals("29s", text(round, "mTimeText"));
		// After 24.5 of the 29 seconds the text reads 5s and the warning has played.
		idle(24.5);
		assertEquals("5s", text(round, "mTimeText"));
		assertEquals(1, plays("mTimeSound"));
		idle(5);
		assertEquals("0s", text(round, "mTimeText"));
		assertTrue(get(round, "isGameover"));
		Sprite board = get(round, "boardMenu");
		idle(1.1);
		assertEquals(400, board.getY(), 0.01);
		// Game over: the back key no longer hides the board.
		back();
		idle(1.1);
		assertEquals(400, board.getY(), 0.01);
		// Still once: the warning is not repeated after the round has ended.
		assertEquals(1, plays("mTimeSound"));
	}
}
