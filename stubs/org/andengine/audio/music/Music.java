// AndEngine stand-in: a music track; no audio, it keeps playing, looping and volume.
package org.andengine.audio.music;

public class Music {
	private boolean mPlaying, mLooping;
	private float mVolume = 1;

	public void play() { mPlaying = true; }
	public void pause() { mPlaying = false; }
	public void resume() { mPlaying = true; }
	public boolean isPlaying() { return mPlaying; }
	public void setLooping(final boolean pLooping) { mLooping = pLooping; }
	public boolean isLooping() { return mLooping; }
	public void setVolume(final float pVolume) { mVolume = pVolume; }
	public float getVolume() { return mVolume; }
}
