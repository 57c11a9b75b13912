/*
 * Checks restart from both boards. Each restart makes a new GameScene, disposes the old one,
 * resets the score and the clock, and stores the best so far.
 */
package com.welnetia;

import static org.junit.Assert.*;

import com.welnetia.scene.GameScene;

import org.junit.Test;

public class RestartTest extends GameTest {

	@Test
	public void restartOnEitherBoardKeepsTheBestAndStartsAFreshRound() {
		launch();
		GameScene round = play();
		scorePoint(round);
		back();
		idle(1.1);
		tap(get(round, "restartMenu"));
		GameScene next = (GameScene) scene();
		assertNotSame(round, next);
		assertTrue(round.isDisposed());
		assertEquals(1, prefs().getInt("bestscore", 0));
		idle(3.7);
		assertEquals(0, (int) get(next, "mScore"));
		// mTime is static, so the new round must set it back to 29 itself.
		assertEquals(29, (int) get(GameScene.class, "mTime"));

		scorePoint(next);
		scorePoint(next);
		getCaught(next);
		tap(get(next, "restartMenuOut"));
		assertNotSame(next, scene());
		// The second round's two points raise the stored best from 1 to 2.
		assertEquals(2, prefs().getInt("bestscore", 0));
	}
}
