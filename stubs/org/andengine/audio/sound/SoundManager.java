// AndEngine stand-in: the sound manager; it holds nothing.
package org.andengine.audio.sound;

public class SoundManager {
}
