// AndEngine stand-in: the engine's sound manager; it releases its sounds with the engine.
package org.andengine.audio.sound;

import java.util.ArrayList;

public class SoundManager {
	final ArrayList<Sound> mSounds = new ArrayList<Sound>();

	public void releaseAll() {
		for (final Sound sound : mSounds) {
			sound.release();
		}
	}
}
