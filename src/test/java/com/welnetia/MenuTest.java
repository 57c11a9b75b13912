/*
 * Checks the start screen. The splash gives way to the menu on loaded menu atlases, with the
 * splash region released. Exit and back close the app, share sends a plain-text intent through a
 * chooser, and the looping music follows pause and resume. Each test builds its own activity,
 * while singletons such as ResourcesManager and SFXManager carry over between tests.
 */
package com.welnetia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ninjavsapples.activity.GameActivity;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.manager.SFXManager;
import com.welnetia.scene.MainMenuScene;
import com.welnetia.scene.SplashScene;

import org.andengine.audio.music.Music;
import org.andengine.opengl.texture.ITexture;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The start screen; no round is played here, so these tests may share one JVM. */
public class MenuTest extends GameTest {

	@Test
	public void splashShowsThenTheMenuOnLoadedTextures() {
		// Built without launch, so the splash can be seen before any idle.
		activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		assertTrue(scene() instanceof SplashScene);
		idle(2.1);
		assertTrue(scene() instanceof MainMenuScene);
		// Null once createMenuScene has unloaded the splash.
		assertNull(ResourcesManager.getInstance().splash_region);
		for (String atlas : new String[] { "menuTextureAtlas", "menuOtherAtlas" }) {
			assertTrue(atlas, GameTest.<ITexture>get(ResourcesManager.getInstance(), atlas).isLoadedToHardware());
		}
	}

	@Test
	public void exitButtonAndBackKeyCloseTheApp() {
		launch();
		tap(get(scene(), "exitButton"));
		assertTrue(activity.isFinishing());
		// A second launch gives an activity that is not yet finishing, for the back-key check.
		launch();
		back();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void shareSendsTheBestScoreThroughAChooser() {
		launch();
		tap(get(scene(), "shareButton"));
		// Robolectric records started activities instead of running them. The chooser carries the
		// send intent in EXTRA_INTENT.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		// Only checks that the best score, 0 in a fresh run, appears in the text.
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("0"));
	}

	@Test
	public void musicPausesAndResumesWithTheApp() {
		ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
		Music music = get(SFXManager.class, "mMusic");
		assertNotNull(music);
		// The music is already playing and looping right after setup, with no idle.
		assertTrue(music.isPlaying());
		assertTrue(music.isLooping());
		controller.pause();
		assertFalse(music.isPlaying());
		controller.resume();
		assertTrue(music.isPlaying());
	}
}
