/*
 * Factories for pedestrians whose paths are built from grenade and tracking trajectories; all
 * movement and shot handling is inherited from Pedestrian.
 */
package com.oblalio.snipershooter.pedestrian;

import android.content.Context;

import com.oblalio.gl.GlRenderer;
import com.oblalio.math.Vec2;
import com.oblalio.snipershooter.weapons.Direction;
import com.oblalio.snipershooter.weapons.GrenadeWeapon;
import com.oblalio.snipershooter.weapons.Soldier;
import com.oblalio.snipershooter.weapons.TrackingShot;
import com.oblalio.snipershooter.weapons.Trajectory;

import java.util.LinkedList;
import java.util.List;

public class Bystander extends Pedestrian {
	/**
	 * No path, no current trajectory and a zero-radius holder. draw skips the trajectory draw
	 * while current is null.
	 */
	public static Bystander create(float scale)
	{
		return new Bystander(scale, new Vec2(), new Soldier(), PersonAppearance.st_normal);
	}
	
	private Bystander(float scale, Vec2 origin, Soldier exit, PersonAppearance appearance)
	{
		super(scale, origin, exit, appearance);
	}
	
	public Bystander(float scale, Vec2 origin, List<Trajectory> path, List<Trajectory> returnPath, int pathIndex, Soldier exit, PersonAppearance appearance) 
	{
		super(scale, origin, path, returnPath, pathIndex, exit, appearance);
	}

	public Bystander(float scale, Vec2 origin, Trajectory current, Soldier exit, PersonAppearance appearance) 
	{
		super(scale, origin, current, exit, appearance);
	}
	
	/**
	 * The grenade step is the only path entry and pathIndex is 0, so Pedestrian.advance returns to
	 * it each time it finishes; returnPath is used as given.
	 */
	public static Bystander createGrenade(Vec2 to, Direction direction, float scale, Soldier exit, List<Trajectory> returnPath, Context context, GlRenderer renderer, PersonAppearance appearance)
	{
		Trajectory grenadeShot = new GrenadeWeapon(direction, scale, context, renderer, 0, scale);
		List<Trajectory> path = new LinkedList<Trajectory>();
		path.add(grenadeShot);
		Bystander ped = new Bystander(scale, to, path, returnPath, 0, exit, appearance);
		return ped;
	}
	
	
	/**
	 * Builds a four-step loop: a grenade step facing direction at from, a tracking move from from
	 * to to facing reverse, a grenade step facing reverse, and a tracking move back from to to
	 * from. The pathIndex is 0, so the loop restarts after the last step. The two grenade steps
	 * also differ in their last constructor argument.
	 */
	public static Bystander createTracking(Vec2 from, Vec2 to, Direction direction, float scale, Soldier exit, Context context, GlRenderer renderer, PersonAppearance appearance, float jumpSpeed)
	{
		// reverse is west when direction is east, and east for any other value.
		Direction reverse = Direction.east;
		if(direction == Direction.east)
		{
			reverse = Direction.west;
		}
		Bystander ped = new Bystander(scale, from, new GrenadeWeapon(direction, scale, context, renderer, 0, scale, 2000), exit, appearance);
		// addToPath works here because the single-trajectory constructor creates the path list.
		ped.addToPath(new TrackingShot(context, renderer, reverse, scale, jumpSpeed, from, to));
		ped.addToPath(new GrenadeWeapon(reverse, scale, context, renderer, 0, scale, 3000));
		ped.addToPath(new TrackingShot(context, renderer, direction, scale, jumpSpeed, to, from));
		return ped;
	}

}
