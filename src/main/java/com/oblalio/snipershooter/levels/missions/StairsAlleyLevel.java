/*
 * Sets up an alley mission with six Bystanders, all drawn and all targets, of which only target is
 * a client. target stands at (1, -0.4) at 70 percent of the level scale. His path is a tracking
 * shot east to (1.25, -0.4), then a GrenadeWeapon, then a tracking shot back west, and his return
 * path is a shotgun east to (3, -0.4). The other five each get one trajectory plus a shotgun
 * return path. anyEnemyEscaped only watches target, and isRunning stays false until attach
 * completes.
 */
package com.oblalio.snipershooter.levels.missions;

import android.content.Context;

import com.oblalio.math.Vec2;
import com.oblalio.snipershooter.render.GameRenderer;
import com.oblalio.snipershooter.levels.Level;
import com.oblalio.snipershooter.pedestrian.Bystander;
import com.oblalio.snipershooter.pedestrian.PersonAppearance;
import com.oblalio.snipershooter.weapons.Direction;
import com.oblalio.snipershooter.weapons.DirectedShot;
import com.oblalio.snipershooter.weapons.GrenadeWeapon;
import com.oblalio.snipershooter.weapons.Pose;
import com.oblalio.snipershooter.weapons.ShotgunWeapon;
import com.oblalio.snipershooter.weapons.Soldier;
import com.oblalio.snipershooter.weapons.TrackingShot;
import com.gun.sniper.free.R;

public class StairsAlleyLevel extends Level {

	public StairsAlleyLevel(Context context) {
		super(context);
	}
	@Override
	public float getScaleFactor() {
		return 1.5f;
	}
	@Override
	public int getOverlayResource() {
		return R.drawable.stairs_layers_512;
	}
	@Override
	public Vec2 createOverlay() {
		return new Vec2(0,-0.5f);		
	}
	/**
	 * Set only as the last step of attach, so isRunning stays false until every actor has been
	 * added.
	 */
	private boolean started;
	Bystander target;
	@Override
	public boolean anyEnemyEscaped(long frameTime, long gameTime) {
		// Returns false before attach assigns target; the other five Bystanders are never tested
		// here.
		return target!=null && isOutOfBounds(target);
	}
	@Override
	public void attach(GameRenderer r) {
		super.attach(r);
		// b stands at (0.3, -0.95) with an east-facing GrenadeWeapon, and its return path leads
		// east to (10, -5).
		Bystander b = new Bystander(scale, 
				new Vec2(.3f,-.95f),
				new GrenadeWeapon(Direction.east, scale, context, canvas,0,scale), 
				new Soldier(Pose.knee, false, true, context, canvas, 0, scale,PersonAppearance.st_normal), PersonAppearance.st_normal);
		b.addToReturnPath(new ShotgunWeapon(context, canvas, Direction.east, scale,1.5f,new Vec2(.3f,-.95f),new Vec2(10,-5)));
		drawers.add(b);
		targets.add(b);
		float s = .7f*scale;
		target = new Bystander(s, 
				new Vec2(1f,-.4f), 
				new GrenadeWeapon(Direction.west, s, context, canvas,0,s,2000), 
				new Soldier(Pose.knee, true, true, context, canvas, 0, s,PersonAppearance.st_normal), PersonAppearance.st_normal);
		// ts1 and ts2 mirror each other between x = 1 and x = 1.25 at y = -0.4. After the path the
		// target is back where he started, which is also where the return shotgun path begins.
		TrackingShot ts1 = new TrackingShot(context, canvas, Direction.east, s, 0.45f, new Vec2(1f,-.4f), new Vec2(1.25f,-.4f));
		target.addToPath(ts1);		
		target.addToPath(new GrenadeWeapon(Direction.east, s, context, canvas,0,s,3000));
		TrackingShot ts2 = new TrackingShot(context, canvas, Direction.west, s, 0.45f, new Vec2(1.25f,-.4f), new Vec2(1f,-.4f));
		target.addToPath(ts2);
		target.addToReturnPath(new ShotgunWeapon(context, canvas, Direction.east, s,1.5f,new Vec2(1f,-.4f),new Vec2(3,-.4f)));
		drawers.add(target);
		targets.add(target);
		clients.add(target);

		// b1 mirrors b on the west side at (-1.2, -0.85), with its return path heading west to
		// (-10, -5).
		Bystander b1 = new Bystander(scale, 
				new Vec2(-1.2f,-.85f),
				new GrenadeWeapon(Direction.west, scale, context, canvas,0,scale), 
				new Soldier(Pose.knee, true, true, context, canvas, 0, scale,PersonAppearance.st_normal), PersonAppearance.st_normal);
		b1.addToReturnPath(new ShotgunWeapon(context, canvas, Direction.west, scale,1.5f,new Vec2(-1.2f,-.85f),new Vec2(-10,-5)));
		drawers.add(b1);
		targets.add(b1);
		// b2 and b3 use DirectedShots facing opposite ways. Their shotgun return paths take 2.25
		// instead of the 1.5 used by the others.
		Bystander b2 = new Bystander(scale, 
				new Vec2(.0f,-.9f),
				new DirectedShot(Direction.west, scale, context, canvas, 0, scale,PersonAppearance.st_normal), 
				new Soldier(Pose.knee, true, true, context, canvas, 0, scale,PersonAppearance.st_normal), PersonAppearance.st_normal);
		b2.addToReturnPath(new ShotgunWeapon(context, canvas, Direction.west, scale,2.25f,new Vec2(.0f,-.9f),new Vec2(-10,-5)));
		drawers.add(b2);
		targets.add(b2);
		Bystander b3 = new Bystander(scale, 
				new Vec2(-.3f,-.9f),
				new DirectedShot(Direction.east, scale, context, canvas, 0, scale,PersonAppearance.st_normal), 
				new Soldier(Pose.knee, true, true, context, canvas, 0, scale,PersonAppearance.st_normal), PersonAppearance.st_normal);
		b3.addToReturnPath(new ShotgunWeapon(context, canvas, Direction.east, scale,2.25f,new Vec2(-.3f,-.9f),new Vec2(10,-5)));
		drawers.add(b3);
		targets.add(b3);
		// b4 tracks east across the full span from x = -1.95 to 1.95 at y = -1.05 with 0.15, the
		// smallest such value in this level, then returns east to x = 10.
		Bystander b4 = new Bystander(scale, 
				new Vec2(-1.95f,-1.05f),
				new TrackingShot(context, canvas, Direction.east, scale, 0.15f, new Vec2(-1.95f,-1.05f), new Vec2(1.95f,-1.05f)), 
				new Soldier(Pose.knee, false, true, context, canvas, 0, scale,PersonAppearance.st_normal), PersonAppearance.st_normal);
		b4.addToReturnPath(new ShotgunWeapon(context, canvas, Direction.east, scale,1.5f,new Vec2(-1.95f,-1.05f),new Vec2(10,-1.05f)));
		drawers.add(b4);
		targets.add(b4);
		started = true;
	}
	@Override
	public int getBackgroundResource() {
		return R.drawable.stairs_1024;
	}
	@Override
	public boolean isRunning() {
		return started;
	}
	@Override
	public String getTitle() {
		return "We're clean now.";
	}
	@Override
	public String getDefaultFailMessage() {
		return "I'll call that an accident.";
	}
	@Override
	public String getEnemyEscapedMessage() {
		return "I'll call that an accident.";
	}
	@Override
	public String getFailDescription() {
		return "The Target works in a hidden alley";
	}
	@Override
	public String getMissionName() {
		return "Toxic Substance";
	}
	@Override
	public String getTargetName() {
		return "Weedy";
	}
	@Override
	public String getIntel() {
		return "Don't let that guy's looks deceive you, he's been constantly flooding our streets with drugs. That's, you know, unacceptable.";
	}

	@Override
	public String getObjective() {
		return "He works in a hidden alley, I trust you will recognize and kill him.";
	}
}
