/*
 * Loads and plays the game's sound effects through one SoundPool held by a process-wide instance.
 * initialize loads three effects when FX are enabled in GameData and records each SoundId's sample
 * id. SoundLoadListener later marks samples as loaded, and play requests are dropped until that
 * flag is true. releaseSoundPool frees the pool and clears stream ids and load flags, so a later
 * initialize builds a new pool and reloads. Load and play failures go to AnalyticsTracker, and
 * Errors are rethrown after reporting.
 */
package com.oblalio.snipershooter;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseArray;

import com.oblalio.analytics.AnalyticsTracker;
import com.oblalio.snipershooter.data.GameData;
import com.gun.sniper.free.R;

import java.util.HashMap;

public class SoundManager {

	private static SoundManager instance = null;

	private GameData gameData = null;
	private HashMap<SoundId, SoundGroup> soundCategories = new HashMap<SoundId, SoundGroup>();
	private HashMap<SoundId, Integer> soundIds = new HashMap<SoundId, Integer>();
	private HashMap<SoundId, Integer> streamIds = new HashMap<SoundId, Integer>();
	private HashMap<SoundId, Float> volumes = new HashMap<SoundId, Float>();
	/**
	 * Keyed by SoundPool sample id rather than SoundId, and package-visible so SoundLoadListener
	 * can write it from the load callback.
	 */
	SparseArray<Boolean> loadedFlags = new SparseArray<Boolean>();
	private SoundPool soundPool = null;
	private Context appContext = null;

	private SoundManager(Context context) {
		gameData = GameData.getInstance(context);
		appContext = context.getApplicationContext();
	}

	/**
	 * Creates the instance lazily without synchronization; the first caller's context supplies
	 * GameData and the application context.
	 */
	public static SoundManager getInstance(Context context) {
		if (SoundManager.instance == null) {
			SoundManager.instance = new SoundManager(context);
		}

		return SoundManager.instance;
	}

	public synchronized void playShot(boolean m_isSilenced) {
		if (m_isSilenced)
			playSound(SoundId.SHOT_SILENCED, false);
		else
			playSound(SoundId.SHOT, false);
	}

	public synchronized void playReload() {
		playSound(SoundId.RELOAD_GUN, false);
	}

	public synchronized void initialize(Context context) {
		if (soundPool == null)
			releaseSoundPool();

		loadAllSounds(context);
	}

	public synchronized void shutdown() {
		releaseSoundPool();
	}

	public synchronized void releaseSoundPool() {
		if (soundPool != null) {
			soundPool.release();
			soundPool = null;
		}

		if (streamIds != null)
			streamIds.clear();

		if (loadedFlags != null)
			loadedFlags.clear();
	}

	/**
	 * Skips the load when the SoundId already maps to a sample flagged as loaded; otherwise it
	 * starts a load, flags the new sample false and stores its id. After releaseSoundPool clears
	 * loadedFlags, every sound reloads even though soundIds still holds the old ids. soundPool
	 * must be non-null here, which loadAllSounds ensures.
	 */
	private synchronized void loadSound(Context context, SoundId sndId, int resId, SoundGroup group) {
		int soundId;
		try {
			boolean loadSound = true;
			Integer soundIdValue = soundIds.get(sndId);
			if (soundIdValue != null) {
				Boolean loadedFlag = loadedFlags.get(soundIdValue);
				if (loadedFlag != null && loadedFlag)
					loadSound = false;
			}

			if (loadSound) {
				soundCategories.put(sndId, group);
				streamIds.put(sndId, -1);

				soundId = soundPool.load(context, resId, 1);
				loadedFlags.put(soundId, false);
				soundIds.put(sndId, soundId);
			}
		} catch (Exception e) {
			// An Exception is only reported, so one failed load leaves that sound silent while the
			// other sounds still load; an Error is reported and then rethrown below.
			if (DebugFlags.isDebugBuild()) e.printStackTrace();

			final String tag = getClass().getName();
			final String message = "loadSingleAudio: " + sndId.ordinal() + " ";
			AnalyticsTracker.getInstance(appContext).trackError(tag, message, e);
		} catch (Error e) {
			if (DebugFlags.isDebugBuild()) e.printStackTrace();

			final String tag = getClass().getName();
			final String message = "loadSingleAudio: " + sndId.ordinal() + " ";
			AnalyticsTracker.getInstance(appContext).trackError(tag, message, e);
			throw e;
		}
	}

	private synchronized void loadAllSounds(Context context) {
		// Nothing loads when context is null or FX are off in GameData; a new pool allows at most
		// 4 simultaneous streams on the music stream.
		if (context != null && gameData.getFXSettings()) {
			if (soundPool == null)
				soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);

			soundPool.setOnLoadCompleteListener(new SoundLoadListener(this));

			/*
			 * FX SOUNDS
			 */
			loadSound(context, SoundId.SHOT, R.raw.tiro_9_menor, SoundGroup.SOUND_FX);
			loadSound(context, SoundId.SHOT_SILENCED, R.raw.silenced_sniper, SoundGroup.SOUND_FX);
			loadSound(context, SoundId.RELOAD_GUN, R.raw.loading_10_2, SoundGroup.SOUND_FX);
		}
	}

	private synchronized void playSound(SoundId sndId, boolean looped) {
		// The 0.99 volume applies to both the left and right channels.
		float volumeModifier = 0.99f;
		playSoundAtVolume(sndId, looped, volumeModifier);
	}

	private synchronized void playSoundAtVolume(SoundId sndId, boolean looped, float volumeModifier) {
		try {
			if (soundPool != null) {
				// If the SoundId was never loaded, get returns null and unboxing throws
				// NullPointerException, which the handler below reports without playing anything.
				final int soundId = soundIds.get(sndId);
				Boolean loadedFlag = loadedFlags.get(soundId);
				if (loadedFlag != null && loadedFlag) {
					// A loop count of -1 makes SoundPool repeat the sound until it is stopped; 0
					// plays it once.
					int loop = 0;
					if (looped)
						--loop;

					final int streamId = soundPool.play(soundId, volumeModifier, volumeModifier, 1, loop, 1.0f);

					// Remember the stream id in order to be able to stop it
					// later
					streamIds.put(sndId, streamId);

					// If we're looping, set the new sound to have a high
					// priority so that it keeps playing as long as possible
					if (looped)
						soundPool.setPriority(streamId, 10);
				}
			}
		} catch (Exception e) {
			if (DebugFlags.isDebugBuild()) e.printStackTrace();

			final String tag = getClass().getName();
			final String message = "play: " + sndId.ordinal() + " ";
			AnalyticsTracker.getInstance(appContext).trackError(tag, message, e);
		} catch (Error e) {
			if (DebugFlags.isDebugBuild()) e.printStackTrace();

			final String tag = getClass().getName();
			final String message = "play: " + sndId.ordinal() + " ";
			AnalyticsTracker.getInstance(appContext).trackError(tag, message, e);
			throw e;
		}
	}
}
