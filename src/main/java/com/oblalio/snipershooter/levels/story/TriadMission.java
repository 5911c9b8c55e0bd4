/*
 * Builds the cafe level. attach runs the base setup, then creates three Bystander figures close
 * together around x = 0 and a CafeLayer. Each figure has an arrest action, a fallen body built
 * with blood and a flee action. All three figures go into targets, drawers and clients, while the
 * cafe is appended to drawers only. The remaining overrides return fixed text and the cafe
 * background drawable.
 */
package com.oblalio.snipershooter.levels.story;

import android.content.Context;

import com.oblalio.math.Vec2;
import com.oblalio.snipershooter.render.GameRenderer;
import com.oblalio.snipershooter.levels.Drawer;
import com.oblalio.snipershooter.levels.Level;
import com.oblalio.snipershooter.pedestrian.Bystander;
import com.oblalio.snipershooter.pedestrian.CafeLayer;
import com.oblalio.snipershooter.pedestrian.PersonAppearance;
import com.oblalio.snipershooter.weapons.Direction;
import com.oblalio.snipershooter.weapons.DirectedShot;
import com.oblalio.snipershooter.weapons.GroundTrajectory;
import com.oblalio.snipershooter.weapons.GrenadeWeapon;
import com.oblalio.snipershooter.weapons.PistolWeapon;
import com.oblalio.snipershooter.weapons.Pose;
import com.oblalio.snipershooter.weapons.Soldier;
import com.gun.sniper.free.R;

import java.util.Arrays;

public class TriadMission extends Level {

	private boolean initialized = false;
	
	public TriadMission(Context context) {
		super(context);
	}

	@Override
	public float getScaleFactor() {
		return 1.6f;
	}
	
	@Override
	public Vec2 createOverlay(){
		// -0f compares equal to 0f, so this offset is (0, 0).
		return new Vec2(0,-0f);
	}
	
	@Override
	public void attach(GameRenderer renderer){
		super.attach(renderer);
		
		// Read only after super.attach(renderer), so the figures below use the scale in place once
		// the base setup has run.
		float scale = this.scale;
		
		GrenadeWeapon arrest = new GrenadeWeapon(Direction.west, scale, context, canvas, 0, scale, PersonAppearance.st_normal);
		Soldier dead = getDeadShot(scale);
		Bystander mobster = new Bystander(scale, new Vec2(0, -0.25f), arrest, dead, PersonAppearance.st_normal);
		// The two outer figures flee ten units sideways with a PistolWeapon at 0.5: mobster east
		// to x = 10, and mobster2 west to x = -10.
		mobster.addToReturnPath(new PistolWeapon(context, canvas, Direction.east, scale, 0.5f, new Vec2(), new Vec2(10,-0.25f)));
		// Each figure is held under two names: mobster and mobster1, mobster2 and mobster3,
		// mobster4 and mobster5. The lists below use the odd-numbered names, so each list still
		// holds three distinct figures.
		Bystander mobster1 = mobster;
		
		DirectedShot arrest1 = new DirectedShot(Direction.east, scale, context, canvas, 0, scale, PersonAppearance.st_normal);
		Soldier dead1 = getDeadShot(scale);
		Bystander mobster2 = new Bystander(scale, new Vec2(-0.15f, -0.3f), arrest1, dead1, PersonAppearance.st_normal);
		mobster2.addToReturnPath(new PistolWeapon(context, canvas, Direction.west, scale, 0.5f, new Vec2(), new Vec2(-10,-0.3f)));
		Bystander mobster3 = mobster2;
		
		DirectedShot arrest2 = new DirectedShot(Direction.west, scale, context, canvas, 0, scale, PersonAppearance.st_normal);
		Soldier dead2 = getDeadShot(scale);
		Bystander mobster4 = new Bystander(scale, new Vec2(0.15f, -0.3f), arrest2, dead2, PersonAppearance.st_normal);
		// mobster4 flees with a short GroundTrajectory rather than a run off to the side. It goes
		// from its spawn at (0.15, -0.3) west to x = -0.05, a distance of 0.2, at 0.45.
		mobster4.addToReturnPath(new GroundTrajectory(context, canvas, Direction.west, scale, 0.45f, new Vec2(0.15f, -0.3f), new Vec2(-0.05f, -0.3f)));
		Bystander mobster5 = mobster4;
		
		CafeLayer cafe = new CafeLayer(context, canvas, 0.85f, new Vec2(-0.8f,-0.5f));
		
		targets.addAll(Arrays.asList(mobster1, mobster3 , mobster5));
		// The cafe layer is appended after the three figures and is neither a target nor a client.
		drawers.addAll(Arrays.asList((Drawer) mobster1, (Drawer) mobster3 , (Drawer) mobster5, (Drawer) cafe));
		clients.addAll(Arrays.asList(mobster1, mobster3 , mobster5));
		
		initialized = true;
	}
	
	private Soldier getDeadShot(float realScale){
		// Defaults blood to true, so every body in this level is built with blood.
		return getDeadShot(realScale, true);
	}
	
	private Soldier getDeadShot(float realScale, boolean blood){
		return new Soldier(Pose.fallBack, false, blood, context, canvas, 0, realScale, PersonAppearance.st_normal);
	}
	
	@Override
	public boolean isRunning() {
		return initialized ;
	}

	@Override
	public boolean missedShot() {
		return false;
	}


	@Override
	public String getTitle() {
		return "I'm thinking of giving you a raise.";
	}

	@Override
	public String getDefaultFailMessage() {
		return "This is a unique chance, don't waste it";
	}

	@Override
	public String getEnemyEscapedMessage() {
		return "This is a unique chance, don't waste it";
	}
	
	@Override
	public String getFailDescription() {
		return "The faster you run, the earlier you should die.";
	}

	@Override
	public String getMissionName() {
		return "THE TRIAD ";
	}

	@Override
	public String getTargetName() {
		return "3 mobsters";
	}

	@Override
	public String getIntel() {
		return "We've found out that the three Mobster Heads are gathering together for some chit-chatting and territory division at Pop's.";
	}

	@Override
	public String getObjective() {
		return "Let our bullets join their heads. Leave no witnesses, all three should perish!";
	}

	@Override
	public int getBackgroundResource() {
		return R.drawable.cafe_1024;
	}

}
