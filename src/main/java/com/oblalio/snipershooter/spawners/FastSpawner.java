/*
 * Maps a mission number to a freshly built Level that shares the spawner's context, and pays a
 * reward of 500. It keeps the base count limits of 1 and 4 and every need flag false, so starsFor
 * gives 3 stars for 0 or 1 fails. SpawnerRegistry holds it first, so get(1) returns it, as does
 * any index above 5.
 */
package com.oblalio.snipershooter.spawners;

import android.content.Context;

import com.oblalio.snipershooter.levels.Level;
import com.oblalio.snipershooter.levels.missions.CafeLevel;
import com.oblalio.snipershooter.levels.missions.GraffitiLevel;
import com.oblalio.snipershooter.levels.missions.HotelLevel;
import com.oblalio.snipershooter.levels.missions.StairsAlleyLevel;
import com.oblalio.snipershooter.levels.missions.WindowWallLevel;

/**
 * Smallest reward of the spawners: 500 against 1000 for StandardSpawner.
 */
public class FastSpawner extends EnemySpawner {
	
	public FastSpawner(Context c){
		super(c);
	}
	
	public int reward(){
		return 500;
	}
	
	@Override
	public Level create(int number){
		Level l;
		switch(number){
	        case 2:
	        	l = new WindowWallLevel(context);
	        	break;
	        case 3:
	        	l = new GraffitiLevel(context);
	        	break;
	        case 4:
	        	l = new StairsAlleyLevel(context);
	        	break;
	        case 5:
	        	l =new CafeLevel(context);
	        	break;
	        // Any number other than 2 to 5, including 1, 0 or negative values, lands here, so
	        // create never returns null.
	        default:
	        	l = new HotelLevel(context);
		}
		return l;
	}

}
