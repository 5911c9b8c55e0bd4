package com.oblalio.snipershooter.spawners;

import android.content.Context;

import com.oblalio.snipershooter.levels.Level;

/**
 * Subclasses pick a Level by number and a delay, and may change the count limits and flags.
 */
public abstract class EnemySpawner {
	public Context context;
	
	public EnemySpawner(Context c){
		context = c;
	}

	public abstract Level create(int number);
	
	public abstract int delay();
	
	public int minCount(){
        return 1;
    }
	
	public int maxCount(){
		return 4;
	}
	
	/**
	 * Fewer on screen gives a higher tier. With limits 1 and 4, counts up to 1 give 3, 2 to 4 give
	 * 2, and 5 or more give 1.
	 */
	public int tierFor(int onScreen){
		if(onScreen <= minCount())
			return 3;
		else
			return onScreen <= maxCount() ? 2 : 1;
	}
	
	public boolean isSingleFire(){
		return false;
	}
	
	public boolean isRepeating(){
		return false;
	}
	
	public boolean isTimed(){
		return false;
	}

}
