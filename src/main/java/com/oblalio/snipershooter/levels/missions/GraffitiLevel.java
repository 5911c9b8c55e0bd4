/*
 * Sets up a walk mission with a single Bystander who is both target and client. He walks east from
 * (-1.95, -0.6), and his tracking shot and his shotgun path both end at (10, -0.6). Each update
 * freezes him once he is past x = 0.05 and still moving. anyEnemyEscaped reports an escape once
 * game time passes 2000 while he is out of bounds. attach must run before update, because target
 * is only assigned there.
 */
package com.oblalio.snipershooter.levels.missions;

import android.content.Context;

import com.oblalio.math.Vec2;
import com.oblalio.snipershooter.render.GameRenderer;
import com.oblalio.snipershooter.levels.Level;
import com.oblalio.snipershooter.pedestrian.Bystander;
import com.oblalio.snipershooter.pedestrian.PersonAppearance;
import com.oblalio.snipershooter.weapons.Direction;
import com.oblalio.snipershooter.weapons.Pose;
import com.oblalio.snipershooter.weapons.ShotgunWeapon;
import com.oblalio.snipershooter.weapons.Soldier;
import com.oblalio.snipershooter.weapons.TrackingShot;
import com.oblalio.snipershooter.weapons.Trajectory;
import com.gun.sniper.free.R;

import java.util.ArrayList;
import java.util.List;

public class GraffitiLevel extends Level {

	public GraffitiLevel(Context context) {
		super(context);
	}
	@Override
	public float getScaleFactor() {
		return 1.5f;
	}
	@Override
	public Vec2 createOverlay() {
		return new Vec2(0,-.7f);		
	}
	private Bystander target;
	private boolean ready = false;
	@Override
	public void update(long frameTime, long gameTime) {
		super.update(frameTime,gameTime);
		/* Once he has walked past the middle and is still alive, he no longer reacts to shots */
		if(target.holder.getPosition().x>0.05f && target.isMoving()	)
			target.frozen = true;
	}
	@Override
	public boolean anyEnemyEscaped(long frameTime, long gameTime) {
		// Game time comes from gameRenderer, not from the gameTime argument. Both conditions must
		// hold, so being out of bounds at time 1500 still returns false.
		return gameRenderer.getGameTime()>2000 && isOutOfBounds(target);
	}
	@Override
	public void attach(GameRenderer r) {
		super.attach(r);
		Soldier soldier = new Soldier(Pose.knee, true, true, context, canvas, 0, scale,PersonAppearance.st_normal);
		List<Trajectory> shots = new ArrayList<Trajectory>();
		// Both trajectories pass 0.4 where other constructors here pass scale, and they share the
		// same start and end points. The shotgun takes 1.5 as its extra value.
		shots.add(new TrackingShot(context, canvas, Direction.east, 0.4f, 0.3f, new Vec2(-1.95f,-0.6f), new Vec2(10f,-.6f)));
		List<Trajectory> shotguns = new ArrayList<Trajectory>();
		shotguns.add(new ShotgunWeapon(context, canvas, Direction.east, 0.4f,1.5f,new Vec2(-1.95f,-.6f), new Vec2(10f,-.6f)));
		target = new Bystander(scale, 
				new Vec2(-1.95f,-0.6f), 
				shots, 
				shotguns, 
				0, 
				soldier, PersonAppearance.st_normal);
		drawers.add(target);
		targets.add(target);
		clients.add(target);
		ready  = true;
	}
	@Override
	public String getTitle() {
		return "Good job, agent!";
	}	
	@Override
	public String getDefaultFailMessage() {
		return "NOOOOOOO!";
	}
	@Override
	public String getEnemyEscapedMessage() {
		return "NOOOOOOO!";
	}
	@Override
	public String getFailDescription() {
		return "Concentrate on target's head, agent...";
	}
	@Override
	public String getMissionName() {
		return "WALK ";
	}
	@Override
	public String getTargetName() {
		return "Louie";
	}
	@Override
	public String getIntel() {
		return "Not much story here, all we know is that this guy is a pro scammer.";
	}
	@Override
	public String getObjective() {
		return "Kill him. He takes a walk around RichGuys Street every Sunday at 7am.";
	}
	
	@Override
	public int getBackgroundResource() {
		return R.drawable.graffitti_1024;
	}
	@Override
	public boolean isRunning() {
		return ready;
	}
}
