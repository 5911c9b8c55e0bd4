package com.oblalio.snipershooter.spawners;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

public class SpawnerRegistry {
	private List<EnemySpawner> spawners; 
	
	public SpawnerRegistry(Context c){
		// The order fixes the 1-based numbers: 1 Fast, 2 Standard, 3 Vehicle, 4 Scoped, 5
		// Parachute.
		spawners = Arrays.asList(new EnemySpawner[]{new FastSpawner(c),new StandardSpawner(c),new VehicleSpawner(c),new ScopedSpawner(c), new ParachuteSpawner(c)});
	}
	
	
	// 1-based lookup; falls back to the first spawner when out of range
	public EnemySpawner get(int i){
		// Only indexes above the size fall back. An index of 0 or less reaches get with a negative
		// index, which throws.
		return i-1 < spawners.size() ? spawners.get(i-1) : spawners.get(0);
	}

}
