/*
 * Third spawner in SpawnerRegistry, reached with get(3). It builds bonus levels from mission
 * numbers, with CornerLevel for 1 and any other unmatched value. It keeps the base count limits of
 * 1 and 4.
 */
package com.oblalio.snipershooter.spawners;

import android.content.Context;

import com.oblalio.snipershooter.levels.Level;
import com.oblalio.snipershooter.levels.bonus.BridgeLevel;
import com.oblalio.snipershooter.levels.bonus.ConstructionLevel;
import com.oblalio.snipershooter.levels.bonus.CornerLevel;
import com.oblalio.snipershooter.levels.bonus.MansionLevel;
import com.oblalio.snipershooter.levels.bonus.PoliticianLevel;

public class VehicleSpawner extends EnemySpawner {
	
	public VehicleSpawner(Context c){
		super(c);
	}
	
	/**
	 * 3000 is three times StandardSpawner's 1000 and below ParachuteSpawner's 7000.
	 */
	public int reward(){
		return 3000;
	}
	
	@Override
	public Level create(int number){
		Level l;
		switch(number){
	        case 2:
	        	l = new ConstructionLevel(context);
	        	break;
	        case 3:
	        	l = new BridgeLevel(context);
	        	break;
	        case 4:
	        	l = new MansionLevel(context);
	        	break;
	        case 5:
	        	l =new PoliticianLevel(context);
	        	break;
	        default:
	        	// The default branch means create never returns null, whatever number it gets.
	        	l = new CornerLevel(context);
		}
		return l;
	}
	
	/**
	 * The only chapter that needs a wind and distance weapon.
	 */
	@Override
	public boolean needsWindAndDistance(){
		return true;
	}
	
}
