// AndEngine stand-in: a sound effect; no audio, it keeps volume and rate, counts plays and can be released.
package org.andengine.audio.sound;

public class Sound {
	private float mVolume = 1, mRate = 1;
	private int mPlayCount;
	private boolean mReleased;

	public void play() { mPlayCount++; }
	public int getPlayCount() { return mPlayCount; }
	public void setVolume(final float pVolume) { mVolume = pVolume; }
	public float getVolume() { return mVolume; }
	public void setRate(final float pRate) { mRate = pRate; }
	public void release() { mReleased = true; }
	public boolean isReleased() { return mReleased; }
}
