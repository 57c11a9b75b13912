/*
 * Checks that a best score stored by an earlier run appears on a round's boards, rises when the
 * round's score passes it, and is saved back, with its switch, on exit.
 */
package com.welnetia;

import static org.junit.Assert.*;

import com.welnetia.scene.GameScene;

import org.junit.Test;

public class BestScoreTest extends GameTest {

	@Test
	public void bothBoardsShowTheLargerOfTheStoredBestAndTheScore() {
		// The best as the last run of the app stored it.
		prefs().edit().putInt("scoreswitch", 2).putInt("bestscore", 2).commit();
		launch();
		GameScene round = play();
		assertEquals("Best:", text(round, "mBestIconText"));
		assertEquals("2", text(round, "mBestText"));
		assertEquals("2", text(round, "mBestOutText"));
		for (int i = 0; i < 3; i++) {
			scorePoint(round);
		}
		assertEquals("3", text(round, "mBestText"));
		assertEquals("3", text(round, "mBestOutText"));
		back();
		// The back key brings in the pause board, which needs about a second to slide into place
		// before its exit button can be tapped.
		idle(1.1);
		tap(get(round, "exitMenu"));
		assertEquals(3, prefs().getInt("bestscore", 0));
		assertEquals(3, prefs().getInt("scoreswitch", 0));
	}
}
