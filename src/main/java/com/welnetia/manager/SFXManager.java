/*
 * Loads the looping background track and five short sound effects once, in the constructor of an
 * eagerly created instance, and tracks separate mute flags for music and sounds. The constructor
 * reads ResourcesManager's engine, activity and context, so the class must not be touched before
 * prepareManager. It also initialises GameData and takes the saved music and sound switches as the
 * starting mute state. Every mute setter and toggle writes the new state back to GameData, and
 * each sound-effect play method goes through playSound, which skips playback while sounds are
 * muted.
 */
package com.welnetia.manager;

import com.welnetia.base.GameData;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.audio.sound.SoundManager;
import org.andengine.util.debug.Debug;

public class SFXManager {

	private static final SFXManager INSTANCE = new SFXManager();
	private static Music mMusic;
	private static Sound mClick, mReadySound, mTimeSound, mGoSound, mAddTimeSound;

	/**
	 * Both flags start as muted; the constructor overwrites them from the saved switches.
	 */
	public boolean mSoundsMuted = true;
	public boolean mMusicMuted = true;

	public static SFXManager getInstance() {
		return INSTANCE;
	}

	public SFXManager() {
		MusicFactory.setAssetBasePath("sfx/");
		try {
			mMusic = MusicFactory.createMusicFromAsset(ResourcesManager
					.getInstance().engine.getMusicManager(),
					ResourcesManager.getInstance().activity, "music.mp3");
			mMusic.setLooping(true);
		} catch (final IOException e) {
			Debug.e(e);
		}

		SoundManager soundManager = ResourcesManager.getInstance().engine.getSoundManager();

		SoundFactory.setAssetBasePath("sfx/");
		
		try {
			mClick = SoundFactory.createSoundFromAsset(soundManager,
					ResourcesManager.getInstance().activity, "click.ogg");
			
			mTimeSound = SoundFactory.createSoundFromAsset(soundManager,
					ResourcesManager.getInstance().activity, "time.ogg");
			
			mAddTimeSound = SoundFactory.createSoundFromAsset(soundManager,
					ResourcesManager.getInstance().activity, "addtime.ogg");
			
			mReadySound = SoundFactory.createSoundFromAsset(soundManager,
					ResourcesManager.getInstance().activity, "ready.ogg");
			
			mGoSound = SoundFactory.createSoundFromAsset(soundManager,
					ResourcesManager.getInstance().activity, "go.ogg");
		} catch (IOException e) {
			Debug.e(e);
		}
		
		// Both switches default to true in GameData, so a first run starts with music and sounds
		// unmuted.
		GameData.getInstance().init(ResourcesManager.getInstance().context);

		if (GameData.getInstance().getmMusicSwitch()) {
			this.mMusicMuted = false;
		} else {
			this.mMusicMuted = true;
		}

		if (GameData.getInstance().getmSoundSwitch()) {
			this.mSoundsMuted = false;
		} else {
			this.mSoundsMuted = true;
		}
	}

	private static void setVolumeForAllSounds(final float pVolume) {
		mClick.setVolume(pVolume);

		mAddTimeSound.setVolume(pVolume);

		mTimeSound.setVolume(pVolume);

		mReadySound.setVolume(pVolume);

		mGoSound.setVolume(pVolume);

	}

	public static boolean isSoundMuted() {
		return getInstance().mSoundsMuted;
	}

	/**
	 * The stored switch is the inverse of the mute flag, so muting writes false. Volume is set to
	 * 0 or 1, but playSound sets its own volume on each play.
	 */
	public static void setSoundMuted(final boolean pMuted) {
		getInstance().mSoundsMuted = pMuted;

		setVolumeForAllSounds(getInstance().mSoundsMuted ? 0 : 1);

		GameData.getInstance().setmSoundSwitch(!pMuted);
	}

	/**
	 * Returns the new state: starting unmuted, one call mutes, sets the volume to 0, stores false
	 * and returns true.
	 */
	public static boolean toggleSoundMuted() {
		getInstance().mSoundsMuted = !getInstance().mSoundsMuted;

		setVolumeForAllSounds(getInstance().mSoundsMuted ? 0 : 1);

		GameData.getInstance().setmSoundSwitch(!getInstance().mSoundsMuted);
		return getInstance().mSoundsMuted;
	}

	public static boolean isMusicMuted() {
		return getInstance().mMusicMuted;
	}

	/**
	 * Pauses rather than stops, so unmuting plays on from the paused position.
	 */
	public static void setMusicMuted(final boolean pMuted) {
		getInstance().mMusicMuted = pMuted;
		if (getInstance().mMusicMuted)
			mMusic.pause();
		else
			mMusic.play();

		GameData.getInstance().setmMusicSwitch(!pMuted);
	}

	public static boolean toggleMusicMuted() {
		getInstance().mMusicMuted = !getInstance().mMusicMuted;
		if (getInstance().mMusicMuted)
			mMusic.pause();
		else
			mMusic.play();

		GameData.getInstance().setmMusicSwitch(!getInstance().mMusicMuted);
		return getInstance().mMusicMuted;
	}

	/**
	 * Unlike resumeMusic, this ignores the music mute flag.
	 */
	public static void playMusic() {
		mMusic.play();
	}

	public static void pauseMusic() {
		mMusic.pause();
	}

	public static void resumeMusic() {
		if (!isMusicMuted())
			mMusic.resume();
	}

	public static float getMusicVolume() {
		return mMusic.getVolume();
	}

	public static void setMusicVolume(final float pVolume) {
		mMusic.setVolume(pVolume);
	}

	public static void playClick(final float pRate, final float pVolume) {
		playSound(mClick, pRate, pVolume);
	}

	public static void playTime(final float pRate, final float pVolume) {
		playSound(mTimeSound, pRate, pVolume);
	}

	public static void playAddTime(final float pRate, final float pVolume) {
		playSound(mAddTimeSound, pRate, pVolume);
	}

	public static void playReady(final float pRate, final float pVolume) {
		playSound(mReadySound, pRate, pVolume);
	}

	public static void playGo(final float pRate, final float pVolume) {
		playSound(mGoSound, pRate, pVolume);
	}

	/**
	 * Rate and volume are applied to the shared Sound object before each play, so they stay in
	 * effect until the next call changes them.
	 */
	private static void playSound(final Sound pSound, final float pRate,
			final float pVolume) {
		if (!isSoundMuted()) {
			pSound.setRate(pRate);
			pSound.setVolume(pVolume);
			pSound.play();
		}
	}
}
