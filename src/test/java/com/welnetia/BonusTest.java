/*
 * Checks the time bonus. Every fifth point adds five seconds once, plays mAddTimeSound and shows a
 * "Time\n+5" popup that is removed within a second. The points in between add no time.
 */
package com.welnetia;

import static org.junit.Assert.*;

import com.welnetia.scene.GameScene;

import org.andengine.entity.Entity;
import org.andengine.entity.text.Text;
import org.junit.Test;

public class BonusTest extends GameTest {

	@Test
	public void everyFifthPointAddsFiveSecondsOnce() {
		launch();
		GameScene round = play();
		set(round, "mLastTickTime", Long.MAX_VALUE); // the clock stands still meanwhile
		for (int i = 0; i < 5; i++) {
			scorePoint(round);
		}
		// The round starts at 29 seconds, and 29 + 5 = 34. mTime is static, so it is read from the
		// class.
		assertEquals(34, (int) get(GameScene.class, "mTime"));
		assertEquals(1, plays("mAddTimeSound"));
		// The popup is the scene's newest child, attached by the fifth point.
		Entity popup = round.getChildByIndex(round.getChildCount() - 1);
		assertEquals("Time\n+5", ((Text) popup).getText().toString());
		idle(1);
		assertEquals(null, popup.getParent());

		for (int i = 0; i < 4; i++) {
			scorePoint(round);
		}
		assertEquals(34, (int) get(GameScene.class, "mTime"));
		// The tenth point gives the second bonus: 34 + 5 = 39.
		scorePoint(round);
		assertEquals(39, (int) get(GameScene.class, "mTime"));
		assertEquals(2, plays("mAddTimeSound"));
		assertEquals(10, (int) get(round, "mScore"));
	}
}
