/*
 * Checks that the saved switches, both off, start the game muted with the sound button on tile 1,
 * that each tap on that button flips the music, the effects, the tile between 0 and 1 and both
 * saved switches together, and that the effects are released once the game is destroyed.
 */
package com.welnetia;

import static org.junit.Assert.*;

import com.welnetia.manager.SFXManager;

import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;
import org.andengine.entity.sprite.TiledSprite;
import org.junit.Test;

public class SoundTest extends GameTest {

	@Test
	public void soundKeepsItsLastStateAndTogglesMusicAndEffectsTogether() {
		// As the last run of the app left it: muted.
		prefs().edit().putBoolean("musicswitch", false).putBoolean("soundswitch", false).commit();
		launch();
		Music music = get(SFXManager.class, "mMusic");
		TiledSprite sound = get(scene(), "soundButton");
		assertFalse(music.isPlaying());
		assertTrue(SFXManager.isSoundMuted());
		assertEquals(1, sound.getCurrentTileIndex());

		tap(sound);
		assertTrue(music.isPlaying());
		assertFalse(SFXManager.isSoundMuted());
		assertEquals(0, sound.getCurrentTileIndex());
		// Each read defaults to the value the assertion rejects, so a key that was never written
		// fails here as well.
		assertTrue(prefs().getBoolean("musicswitch", false));
		assertTrue(prefs().getBoolean("soundswitch", false));

		tap(sound);
		assertFalse(music.isPlaying());
		assertTrue(SFXManager.isSoundMuted());
		assertEquals(1, sound.getCurrentTileIndex());
		assertFalse(prefs().getBoolean("musicswitch", true));
		assertFalse(prefs().getBoolean("soundswitch", true));

		// The effects are the engine's, released with the game.
		game.pause().stop().destroy();
		assertTrue(GameTest.<Sound>get(SFXManager.class, "mClick").isReleased());
	}
}
