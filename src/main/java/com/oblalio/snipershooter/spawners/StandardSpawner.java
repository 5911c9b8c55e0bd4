/*
 * Second spawner in SpawnerRegistry, reached with get(2). It maps mission numbers 2 to 5 to story
 * levels and anything else to HideAndSeekMission. It keeps the base count limits and all need
 * flags false.
 */
package com.oblalio.snipershooter.spawners;

import android.content.Context;

import com.oblalio.snipershooter.levels.Level;
import com.oblalio.snipershooter.levels.story.BankMission;
import com.oblalio.snipershooter.levels.story.HangarLevel;
import com.oblalio.snipershooter.levels.story.HideAndSeekMission;
import com.oblalio.snipershooter.levels.story.TrainLevel;
import com.oblalio.snipershooter.levels.story.TriadMission;

public class StandardSpawner extends EnemySpawner {
	
	public StandardSpawner(Context c){
		super(c);
	}
	
	/**
	 * Same reward as ScopedSpawner, twice FastSpawner's.
	 */
	public int reward(){
		return 1000;
	}
	
	@Override
	public Level create(int number){
		Level l;
		switch(number){
	        case 2:
	        	l = new TrainLevel(context);
	        	break;
	        case 3:
	        	l = new BankMission(context);
	        	break;
	        case 4:
	        	// This HangarLevel comes from levels.story, a different class from the one
	        	// ScopedSpawner builds.
	        	l = new HangarLevel(context);
	        	break;
	        case 5:
	        	l =new TriadMission(context);
	        	break;
	        // Number 1 and any unmatched number fall back to this level.
	        default:
	        	l = new HideAndSeekMission(context);
		}
		return l;
	}

}
