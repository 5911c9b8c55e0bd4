/*
 * Sets up a single-target mission whose one Bystander, built through Bystander.createGrenade at
 * (0.6, -0.7) facing east, is both target and client. The timed hint and subhint then depend on
 * whether he is still moving and on the elapsed time t.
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
import com.oblalio.snipershooter.weapons.Soldier;
import com.gun.sniper.free.R;

public class HotelLevel extends Level {

	public HotelLevel(Context context) {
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
	public void attach(GameRenderer r) {
		super.attach(r);
		// Both the Soldier and the Bystander use 85 percent of the level scale.
		float s = .85f*scale;
		Soldier soldier = new Soldier(Pose.knee, true, true, context, canvas, 0, s,PersonAppearance.st_normal);
		target = Bystander.createGrenade(new Vec2(0.6f,-.7f),Direction.east,s,soldier,null,context, canvas, PersonAppearance.st_normal);
		drawers.add(target);
		targets.add(target);
		clients.add(target);
		// Set last so isRunning stays false until the target is registered.
		ready  = true;
	}
	
	@Override
	public String getTimedHint(long t){
		// Once he stops moving, the praise line wins. While he moves, nothing shows up to t =
		// 1000, and the tilt hint appears from t = 1001 on.
		return 
				!target.isMoving()?"Such skill...":
					t>1000? "Tilt the device to move aim to target's head.":
						null;
	}
	@Override
	public String getTimedSubhint(long t){
		return
				(!target.isMoving() ||t<=6500)?null:				 "When ready, tap to shoot.";
	}
	

	@Override
	public String getTitle() {
		return "Congrats, agent!";
	}	
	@Override
	public String getDefaultFailMessage() {
		return "Ops...";
	}
	@Override
	public String getFailDescription() {
		return "Aim at his head and he's history..";
	}
	@Override
	public String getMissionName() {
		return "KILL DA GUY ";
	}
	@Override
	public String getTargetName() {
		return "John Woods";
	}
	@Override
	public String getIntel() {
		return "The mastermind of a multi-billionaire Ponzi Scheme. His lawyers make him believe he is above the law. Prove the wrong.";
	}
	@Override
	public String getObjective() {
		return "Kill this guy.";
	}
	
	@Override
	public int getBackgroundResource() {
		return R.drawable.hotel_1024;
	}
	@Override
	public boolean isRunning() {
		return ready;
	}
}
