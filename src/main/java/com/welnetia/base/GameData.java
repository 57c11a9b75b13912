/*
 * Keeps the game's saved settings and scores in one process-wide instance backed by the "GAME"
 * SharedPreferences file. init must run first: it opens the preferences, creates the shared editor
 * and loads the sound, music and score values. Every setter writes through that editor and commits
 * at once.
 */
package com.welnetia.base;

import android.content.Context;
import android.content.SharedPreferences;

public class GameData {

	private static GameData INSTANCE = null;

	public int bestscore;

	public boolean isfulladshowed;

	public boolean canshowsharebutton;

	public int score;

	public static SharedPreferences.Editor editor;

	public static SharedPreferences gamePreferences;
	private static final String SOUND_KEY = "soundKey";
	private static final String SOUND_SWITCH = "soundswitch";
	private static final String MUSIC_SWITCH = "musicswitch";
	private static final String BESTSCORE = "bestscore";
	private static final String SCORE_SWITCH = "scoreswitch";
	
	public static final String MYPREFS = "GAME";

	private boolean mSoundSwitch = true;
	private boolean mMusicSwitch = true;
	private int mBest;
	// 音效设置标志位
	private boolean mSoundEnabled;
	
	

   public static synchronized GameData getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new GameData();
		}
		return INSTANCE;
   }

   /**
    * Only the first call does anything, since later calls find gamePreferences already set.
    * Missing keys fall back to true for the switches and 0 for the scores, while score,
    * isfulladshowed and canshowsharebutton are reset in memory only.
    */
   public synchronized void init(Context pContext) {
		if (GameData.gamePreferences == null) {
			GameData.gamePreferences = pContext.getSharedPreferences(MYPREFS, Context.MODE_PRIVATE);
			GameData.editor = GameData.gamePreferences.edit();
			this.mSoundEnabled = GameData.gamePreferences.getBoolean(this.SOUND_KEY ,true);
			this.mSoundSwitch = GameData.gamePreferences.getBoolean(this.SOUND_SWITCH ,true);
			this.mMusicSwitch = GameData.gamePreferences.getBoolean(this.MUSIC_SWITCH ,true);
			this.bestscore = GameData.gamePreferences.getInt(this.BESTSCORE ,0);
			this.mBest = GameData.gamePreferences.getInt(this.SCORE_SWITCH ,0);
			this.score = 0;
			this.isfulladshowed = false;

			this.canshowsharebutton = true;
		}
	}

	public synchronized boolean isSoundEnabled() {
		return mSoundEnabled;
	}

	public synchronized boolean getmSoundSwitch() {
		return mSoundSwitch;
	}

	public synchronized boolean getmMusicSwitch() {
		return mMusicSwitch;
	}

	public synchronized void setSoundEnabled(boolean pEnableSound) {
		this.mSoundEnabled = pEnableSound;

		GameData.editor.putBoolean(this.SOUND_KEY, this.mSoundEnabled);
		// commit writes synchronously on the calling thread, so each change costs a disk write.
		GameData.editor.commit();
	}

	// 保存音效开关状态
	public synchronized void setmSoundSwitch(boolean sound) {
		this.mSoundSwitch = sound;

		GameData.editor.putBoolean(this.SOUND_SWITCH, this.mSoundSwitch);
		GameData.editor.commit();
	}

	// 保存音乐开关状态
	public synchronized void setmMusicSwitch(boolean music) {
		this.mMusicSwitch = music;

		GameData.editor.putBoolean(this.MUSIC_SWITCH, this.mMusicSwitch);
		GameData.editor.commit();
	}

	/**
	 * Saves whatever the caller last put in the public bestscore field; nothing here compares it
	 * with the stored value.
	 */
	public synchronized void saveBestScore() {

		GameData.editor.putInt(this.BESTSCORE, bestscore);
		GameData.editor.commit();
	}

	public synchronized int getmBest() {
		return mBest;
	}

	/**
	 * Stores the same value under both the best-score key and the separate score key, but leaves
	 * the in-memory bestscore field unchanged.
	 */
	public synchronized void setmBest(int best) {
		this.mBest = best;

		GameData.editor.putInt(this.SCORE_SWITCH, mBest);
		GameData.editor.putInt(this.BESTSCORE, mBest);
		GameData.editor.commit();
	}

}
