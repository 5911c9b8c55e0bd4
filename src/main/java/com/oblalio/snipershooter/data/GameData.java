/*
 * Persists player progress and settings in one private SharedPreferences file, reached through a
 * single shared instance. Chapter stars, locked chapters, purchased weapons and the in-game stats
 * object are stored as Gson JSON strings. Money, the selected weapon, the highest level and the
 * flags are stored as plain ints or booleans. Each getter reads straight from the preferences, and
 * each setter writes through an editor and commit, which blocks until the write finishes. The
 * array getters return fixed-length arrays padded with defaults, so callers can index them without
 * length checks.
 */
package com.oblalio.snipershooter.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

public class GameData 
{
	/**
	 * Fixed lengths of the arrays returned by getStars and getLockedChapters (CHAPTERS) and
	 * getPurchasedWeapons (NUM_WEAPONS); longer stored arrays are cut and shorter ones padded.
	 */
	public static final int CHAPTERS = 5;
	public static final int LEVELS_PER_CHAPTER = 5;
	private static final int NUM_WEAPONS = 5;

	/**
	 * The file name and keys are short opaque strings; renaming one leaves the values saved under
	 * the old name unreachable.
	 */
	private static final String GAME_PREFERENCES = "a";
	private static final String CHAPTERS_STARS = "b";
	private static final String IN_GAME_STATS = "c";
	private static final String LOCKED_CHAPTERS = "d";
	private static final String MONEY = "e";
	private static final String WEAPONS = "f";
	private static final String SELECTED_WEAPON = "g";
	private static final String SETTINGS_MUSIC = "h";
	private static final String SETTINGS_FX = "i";
	private static final String RATE_DIALOG_APPEARED = "j";
	private static final String HIGHEST_LEVEL_BEATEN = "k";
	
	private SharedPreferences preferences;
	private static GameData instance;
	private Gson gson;
	
	private GameData(Context context)
	{
		preferences = context.getSharedPreferences(GAME_PREFERENCES, Context.MODE_PRIVATE);
		gson = new Gson();
	}
	
	/**
	 * Creates the instance on the first call only; the context passed on later calls is ignored.
	 */
	public static GameData getInstance(Context context)
	{
		if(instance == null)
		{
			instance = new GameData(context);
			return instance;
		}
		else
		{
			return instance;
		}
	}
	
	public int[] getStars()
	{
		// A missing entry reads as "[]", so a fresh install gets all zeros; stored "[3,1]" yields
		// [3,1,0,0,0].
		String array = preferences.getString(CHAPTERS_STARS, "[]");
		int[] expectedStars = gson.fromJson(array,  int[].class);
		int[] stars = new int[CHAPTERS];
		
		for(int i=0; i<stars.length; i++)
		{
			if(i < expectedStars.length)
			{
				stars[i] = expectedStars[i];
			}
		}
		return stars;
	}
	
	private void setStars(int[] stars)
	{
		SharedPreferences.Editor editor = preferences.edit();
		String array = gson.toJson(stars);
		editor.putString(CHAPTERS_STARS, array);
		editor.commit();
	}
	
	/**
	 * chapterIndex is 1-based, so chapter 2 writes slot 1. Since getStars always returns CHAPTERS
	 * entries, the growing branch runs only for indices above CHAPTERS, and the next getStars
	 * drops those slots again. An index of 0 or below throws ArrayIndexOutOfBoundsException.
	 */
	public void setStarsOnChapter(int stars, int chapterIndex)
	{
		int[] currentArray = getStars();
		int[] newArray;
		if(chapterIndex-1 >= currentArray.length)
		{
			newArray = new int[chapterIndex];
			for(int i=0; i<currentArray.length; i++)
			{
				newArray[i] = currentArray[i];
			}
		}
		else
		{
			newArray = currentArray;
		}
		
		newArray[chapterIndex-1] = stars;
		
		setStars(newArray);
	}
	
	/**
	 * 1-based; chapters past the array read as 0, while 0 or below throws.
	 */
	public int getStarsOnChapter(int chapterIndex)
	{
		int[] currentStars = getStars();
		if(chapterIndex-1 < currentStars.length)
		{
			return currentStars[chapterIndex-1];
		}
		else
		{
			return 0;
		}
	}
	
	public boolean[] getLockedChapters()
	{
		// Chapters with no stored entry default to locked, so a fresh install has only the first
		// chapter open.
		String array = preferences.getString(LOCKED_CHAPTERS, "[]");
		boolean[] expectedLockedChapters = gson.fromJson(array, boolean[].class);
		int[] stars = getStars();
		boolean[] lockedChapters = new boolean[CHAPTERS];
		
		for(int i=0; i<lockedChapters.length; i++)
		{
			lockedChapters[i] = true;
			if(i < expectedLockedChapters.length)
			{
				lockedChapters[i] = expectedLockedChapters[i];
			}
			if(!lockedChapters[i] && i < stars.length)
			{
				if(i > 0 && stars[i-1] > 0)
				{
					lockedChapters[i] = false;
				}
			}
		}
		
		// The first chapter is always unlocked
		lockedChapters[0] = false;
		return lockedChapters;
	}
	
	private void setLockedChapters(boolean[] lockedChapters)
	{
		SharedPreferences.Editor editor = preferences.edit();
		String array = gson.toJson(lockedChapters);
		editor.putString(LOCKED_CHAPTERS, array);
		editor.commit();
	}
	
	/**
	 * Saves the whole merged array from getLockedChapters, so its defaults and the forced
	 * first-chapter unlock become stored values. 1-based, with the same growing branch and the
	 * same exception for 0 or below as setStarsOnChapter.
	 */
	public void unlockChapter(int chapterIndex)
	{
		boolean[] lockedChapters = getLockedChapters();
		boolean[] newArray;
		if(chapterIndex-1 >= lockedChapters.length)
		{
			newArray = new boolean[chapterIndex];
			for(int i=0; i<lockedChapters.length; i++)
			{
				newArray[i] = lockedChapters[i];
			}
		}
		else
		{
			newArray = lockedChapters;
		}
		
		newArray[chapterIndex-1] = false;
		
		setLockedChapters(newArray);
	}
	
	public InGameStats getCurrentInGameStats()
	{
		// With nothing saved, a fresh zeroed InGameStats bound to this instance is returned but
		// not written.
		String stats = preferences.getString(IN_GAME_STATS, null);
		
		if(stats == null)
		{
			return new InGameStats(this);
		}
		else
		{
			return gson.fromJson(stats, InGameStats.class);
		}
	}
	
	public void setCurrentInGameStats(InGameStats stats)
	{
		SharedPreferences.Editor editor = preferences.edit();
		String statsArray = gson.toJson(stats);
		editor.putString(IN_GAME_STATS, statsArray);
		editor.commit();
	}
	
	public void resetInGameStats()
	{
		setCurrentInGameStats(new InGameStats(this));
	}
	
	public int getMoney()
	{
		return preferences.getInt(MONEY, 0);
	}
	
	public void setMoney(int money)
	{
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt(MONEY, money);
		editor.commit();
	}
	
	public boolean[] getPurchasedWeapons()
	{
		String weapons = preferences.getString(WEAPONS, "[]");
		// Weapons with no stored entry default to unowned; weapon 0 is then forced owned, which is
		// also getSelectedWeapon's default.
		boolean[] expectedWeapons = gson.fromJson(weapons, boolean[].class);
		
		boolean[] purchasedWeapons = new boolean[NUM_WEAPONS];
		
		for(int i=0; i<purchasedWeapons.length; i++)
		{
			if(i<expectedWeapons.length)
			{
				purchasedWeapons[i] = expectedWeapons[i];
			}
		}
		purchasedWeapons[0] = true;
		return purchasedWeapons; 
	}
	
	private void setPurchasedWeapons(boolean[] weapons)
	{
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(WEAPONS, gson.toJson(weapons));
		editor.commit();
	}
	
	/**
	 * Indices at or above NUM_WEAPONS are ignored but the array is still rewritten; a negative
	 * index throws.
	 */
	public void purchaseWeapon(int weaponIndex)
	{
		boolean[] availableWeapons = getPurchasedWeapons();
		if(weaponIndex < availableWeapons.length)
		{
			availableWeapons[weaponIndex] = true;
		}
		setPurchasedWeapons(availableWeapons);
	}
	
	public int getSelectedWeapon()
	{
		return preferences.getInt(SELECTED_WEAPON, 0);
	}
	
	public void setSelectedWeapon(int weaponIndex)
	{
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt(SELECTED_WEAPON, weaponIndex);
		editor.commit();
	}
	
	/**
	 * Music and effects default to on when never set; the rate-dialog flag defaults to false and
	 * the highest level beaten to 0.
	 */
	public boolean getMusicSettings()
	{
		return preferences.getBoolean(SETTINGS_MUSIC, true);
	}
	
	public void setMusicSettings(boolean setting)
	{
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(SETTINGS_MUSIC, setting);
		editor.commit();
	}
	
	public boolean getFXSettings()
	{
		return preferences.getBoolean(SETTINGS_FX, true);
	}
	
	public void setFXSettings(boolean setting)
	{
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(SETTINGS_FX, setting);
		editor.commit();
	}
	
	public int getHighestLevelBeaten()
	{
		return preferences.getInt(HIGHEST_LEVEL_BEATEN, 0);
	}
	
	public void setHighestLevelBeaten(int levelIndex)
	{
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt(HIGHEST_LEVEL_BEATEN, levelIndex);
		editor.commit();
	}
	
	public boolean isRateDialogAppeared()
	{
		return preferences.getBoolean(RATE_DIALOG_APPEARED, false);
	}
	
	public void setRateDialogAppeared(boolean value)
	{
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(RATE_DIALOG_APPEARED, value);
		editor.commit();
	}
}
