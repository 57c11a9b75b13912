/*
 * Checks the pause board on the back key. It slides to y 400, the clock and the Up button stop
 * while it shows, and a second back slides it off above the screen so play resumes.
 */
package com.welnetia;

import static org.junit.Assert.*;

import com.welnetia.scene.GameScene;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;

public class PauseTest extends GameTest {

	@Test
	public void theBackKeyShowsAndHidesThePauseBoardWhichFreezesTheRound() {
		launch();
		GameScene round = play();
		Sprite board = get(round, "boardMenu");
		back();
		idle(1.1);
		assertEquals(400, board.getY(), 0.01);
		int time = get(GameScene.class, "mTime");
		tap(get(round, "mUp"));
		idle(3);
		assertEquals(time, (int) get(GameScene.class, "mTime"));
		// mCount stays 0: a tap while paused is not taken as a climb.
		assertEquals(0, (int) get(round, "mCount"));

		back();
		idle(1.1);
		// Above 800 means off the top of the 800-high, y-up screen.
		assertTrue(board.getY() > 800);
		tap(get(round, "mUp"));
		assertEquals(1, (int) get(round, "mCount"));
		idle(1.1);
		// The clock runs again, so after 1.1 s it is below the paused value.
		assertTrue((int) get(GameScene.class, "mTime") < time);
	}
}
