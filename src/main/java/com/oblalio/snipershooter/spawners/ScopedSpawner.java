package com.oblalio.snipershooter.spawners;

import android.content.Context;

import com.oblalio.snipershooter.levels.Level;
import com.oblalio.snipershooter.level.scenario.BankLevel;
import com.oblalio.snipershooter.level.scenario.HangarLevel;
import com.oblalio.snipershooter.level.scenario.PhoneBoothLevel;
import com.oblalio.snipershooter.level.scenario.SpeedyLevel;
import com.oblalio.snipershooter.level.scenario.WildWestLevel;

/**
 * HangarLevel here is level.scenario's class, not the one in levels.story.
 */
public class ScopedSpawner extends EnemySpawner {
	
	public ScopedSpawner(Context c){
		super(c);
	}

	public int reward(){
		return 1000;
	}
	
	/**
	 * Numbers 2 to 5 pick a fixed level; any other number falls back to BankLevel.
	 */
	@Override
	public Level create(int number){
		Level l;
		switch(number){
	        case 2:
	        	l = new PhoneBoothLevel(context);
	        	break;
	        case 3:
	        	l = new SpeedyLevel(context);
	        	break;
	        case 4:
	        	l = new WildWestLevel(context);
	        	break;
	        case 5:
	        	l =new HangarLevel(context);
	        	break;
	        default:
	        	l = new BankLevel(context);
		}
		return l;
	}
	
	public int minCount(){
        return 1;
    }
	
	/**
	 * One above the base maximum, so starsFor gives 2 for counts up to 5.
	 */
	public int maxCount(){
		return 5;
	}
	
	
	/**
	 * The only chapter that needs a weapon without wind and distance.
	 */
	public boolean needsNonWindAndDistance(){
		return true;
	}

}
