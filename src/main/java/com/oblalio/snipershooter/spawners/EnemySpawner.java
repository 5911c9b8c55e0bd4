package com.oblalio.snipershooter.spawners;

import android.content.Context;

import com.oblalio.snipershooter.levels.Level;

/**
 * Subclasses pick a Level by number and a reward, and may change the count limits and flags.
 */
public abstract class EnemySpawner {
	public Context context;
	
	public EnemySpawner(Context c){
		context = c;
	}

	public abstract Level create(int number);
	
	public abstract int reward();
	
	public int minCount(){
        return 1;
    }
	
	public int maxCount(){
		return 4;
	}
	
	/**
	 * Fewer failed missions give more stars. With limits 1 and 4, up to 1 fail gives 3, 2 to 4
	 * give 2, and 5 or more give 1.
	 */
	public int starsFor(int failCount){
		if(failCount <= minCount())
			return 3;
		else
			return failCount <= maxCount() ? 2 : 1;
	}
	
	public boolean needsWindAndDistance(){
		return false;
	}
	
	public boolean needsNonWindAndDistance(){
		return false;
	}
	
	public boolean needsSilenced(){
		return false;
	}

}
