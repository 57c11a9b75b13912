/*
 * Launches the real game headless so it can be started and watched from the command line rather
 * than checked. The game's clock moves only while the main looper is idled, so the engine's
 * timers, such as the two-second splash, fire inside idleFor. With the default of 3 seconds, the
 * run therefore ends on the menu.
 */
package com.ninjavsapples.activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Starts the game in its host, Android under Robolectric: builds GameActivity through its
 * lifecycle, runs the main looper for launch.seconds of the game's clock and prints the scene that
 * shows. Not named *Test, so the test run leaves it out; README gives its command.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class GameLauncher {

	@Test
	public void launch() {
		GameActivity activity = Robolectric.buildActivity(GameActivity.class).create().start().resume().visible().get();
		// The property is in seconds and may be fractional: 2.5 gives 2500 ms, and leaving it
		// unset gives 3000 ms.
		long millis = (long) (Double.parseDouble(System.getProperty("launch.seconds", "3")) * 1000);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
		System.out.println("After " + millis + " ms the game shows: "
				+ activity.getEngine().getScene().getClass().getSimpleName());
	}
}
