/*
 * Fifth spawner in SpawnerRegistry, reached with get(5). It turns mission numbers into scenario
 * levels, with SilencedAlleyLevel for 1 and any unmatched number. It reports the largest reward
 * and the silenced-weapon flag.
 */
package com.oblalio.snipershooter.spawners;

import android.content.Context;

import com.oblalio.snipershooter.levels.Level;
import com.oblalio.snipershooter.levels.scenarios.FaucetLevel;
import com.oblalio.snipershooter.levels.scenarios.HiddenMenaceLevel;
import com.oblalio.snipershooter.levels.scenarios.SaveAgentsLevel;
import com.oblalio.snipershooter.levels.scenarios.SchoolWindowLevel;
import com.oblalio.snipershooter.levels.scenarios.SilencedAlleyLevel;

public class ParachuteSpawner extends EnemySpawner {

	public ParachuteSpawner(Context c) {
		super(c);
	}

	/**
	 * 7 * 1000 = 7000, the largest reward of the spawners.
	 */
	public int reward(){
		return 7 * 1000;
	}
	
	@Override
	public Level create(int number){
		Level l;
		switch(number){
	        case 2:
	        	l = new SchoolWindowLevel(context);
	        	break;
	        case 3:
	        	l = new HiddenMenaceLevel(context);
	        	break;
	        case 4:
	        	l = new FaucetLevel(context);
	        	break;
	        case 5:
	        	l =new SaveAgentsLevel(context);
	        	break;
	        // Every number outside 2 to 5 builds this level, so a Level is always returned.
	        default:
	        	l = new SilencedAlleyLevel(context);
		}
		return l;
	}
	
	/**
	 * Both limits repeat the base values of 1 and 4, so starsFor behaves as in EnemySpawner: for
	 * example, 3 fails give 2 stars.
	 */
	@Override
	public int minCount(){
		return 1;
	}
	
	@Override
	public int maxCount(){
		return 4;
	}
	
	/**
	 * The only chapter that needs a silenced weapon.
	 */
	public boolean needsSilenced(){
		return true;
	}
	
}
