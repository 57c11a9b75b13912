/*
 * Checks the climbing cycle on the Up and Down buttons. Four Ups play the climb to frame 7 and
 * lift the player from y 200 to 360, and more Ups are then blocked. Four Downs bring the player
 * back to x 230, y 200 and score one point, shown on the board.
 */
package com.welnetia;

import static org.junit.Assert.*;

import com.welnetia.scene.GameScene;
import com.welnetia.tiledmap.Zombie;

import org.junit.Test;

public class ClimbTest extends GameTest {

	@Test
	public void fourUpsClimbAndFourDownsScoreAPoint() {
		launch();
		GameScene round = play();
		Zombie player = get(round, "mPlayer");
		// Counted here, so only the clicks of the taps below are compared.
		int clicks = plays("mClick");

		// Down does nothing before a climb.
		tap(get(round, "mDown"));
		idle(0.1);
		assertEquals(200, player.getY(), 0);

		tap(get(round, "mUp"));
		idle(0.06);
		assertEquals(1, player.getCurrentTileIndex());
		for (int i = 0; i < 3; i++) {
			tap(get(round, "mUp"));
		}
		// Frame 3 after 0.05 s; after another 0.6 s the animation has stopped on frame 7.
		idle(0.05);
		assertTrue(player.isAnimationRunning());
		assertEquals(3, player.getCurrentTileIndex());
		idle(0.6);
		assertFalse(player.isAnimationRunning());
		assertEquals(7, player.getCurrentTileIndex());
		assertEquals(250, player.getX(), 0);
		assertEquals(360, player.getY(), 0);

		// Up stays blocked until the way down is scored.
		tap(get(round, "mUp"));
		assertEquals(360, player.getY(), 0);
		// Only the four climbing Ups clicked: the Down before the climb and the blocked Up played
		// nothing.
		assertEquals(clicks + 4, plays("mClick"));

		for (int i = 0; i < 4; i++) {
			tap(get(round, "mDown"));
		}
		idle(0.05);
		assertEquals(230, player.getX(), 0);
		assertEquals(200, player.getY(), 0);
		assertEquals(1, (int) get(round, "mScore"));
		assertEquals("1", text(round, "mScoreText"));
		// A new climb begins: the first Up lifts the player 40 px, from 200 to 240.
		tap(get(round, "mUp"));
		assertEquals(240, player.getY(), 0);
	}
}
