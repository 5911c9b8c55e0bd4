/*
 * Sets up a stealth level with four guards watching one another and a forced silenced aim. attach
 * creates each guard with its own GrenadeWeapon and fall Soldier, reassigning usingScale before
 * each one so that guards with a larger y get a smaller scale. It then chains watchers through
 * children lists and registers all four guards in the inherited collections before setting ready.
 * adjustAim replaces an unsilenced AimController with a SilencedAim, and anyEnemyEscaped always
 * reports false.
 */
package com.oblalio.snipershooter.levels.story;

import android.content.Context;

import com.oblalio.math.Vec2;
import com.oblalio.snipershooter.aim.AimController;
import com.oblalio.snipershooter.aim.SilencedAim;
import com.oblalio.snipershooter.render.GameRenderer;
import com.oblalio.snipershooter.levels.Level;
import com.oblalio.snipershooter.pedestrian.Bystander;
import com.oblalio.snipershooter.pedestrian.PersonAppearance;
import com.oblalio.snipershooter.weapons.Direction;
import com.oblalio.snipershooter.weapons.GrenadeWeapon;
import com.oblalio.snipershooter.weapons.Pose;
import com.oblalio.snipershooter.weapons.Soldier;
import com.gun.sniper.free.R;

import java.util.Arrays;

public class HangarLevel extends Level {

	public HangarLevel(Context context) {
		super(context);
	}

	/**
	 * Set only as the last step of attach, so isRunning stays false until all four guards are
	 * registered.
	 */
	private boolean ready=false;
	@Override
	public float getScaleFactor() {
		return 1.5f;
	}

	@Override
	public Vec2 createOverlay() {
		return new Vec2(0f, -0.70f);
	}

	@Override
	public AimController adjustAim(AimController aim) {
		// Already silenced aims pass through unchanged; others are rebuilt as a SilencedAim from
		// the same accelerometer and yaw and pitch limits.
		if(!aim.silenced) return new SilencedAim(context, aim.accelerometer, canvas, aim.maxYaw, aim.maxPitch);
		return aim;
	}
	@Override
	public void attach(GameRenderer renderer) {
		super.attach(renderer);

		// Scales by guard: b0 1.5, b1 1, b2 0.8 and b3 0.5 times scale, paired with y values -1.1,
		// -0.8, -0.65 and -0.35; each guard's weapon and fall Soldier use the same value as the
		// guard.
		float usingScale = scale*1.5f;
		GrenadeWeapon g= new GrenadeWeapon(Direction.west, usingScale, context,canvas,0L,usingScale,PersonAppearance.st_ak47);
		Bystander b0= new Bystander(usingScale,new Vec2(-0.25f,-1.100f), g, createFallShot(usingScale),PersonAppearance.st_ak47);
		usingScale = scale*1f;
		GrenadeWeapon g1= new GrenadeWeapon(Direction.east,usingScale, context,canvas,0,usingScale,PersonAppearance.st_ak47);
		Bystander b1= new Bystander(usingScale,new Vec2(1.05f, -0.800f), g1, createFallShot(usingScale),PersonAppearance.st_ak47);

		usingScale = scale*0.8f;

		GrenadeWeapon g2 = new GrenadeWeapon(Direction.east,usingScale, context,canvas,0,usingScale,PersonAppearance.st_ak47);
		Bystander b2= new Bystander(usingScale,new Vec2(-1f,-.650f), g2, createFallShot(usingScale),PersonAppearance.st_ak47);
		// b2 watches b0 and b1, and b3 watches b2, b0 and b1; b0 and b1 have no children and no
		// exclamation.
		b2.enableExclamation(true, context, canvas, Direction.east);
		b2.children.add(b0);
		b2.children.add(b1);

		usingScale = scale*0.5f;
		GrenadeWeapon g3 = new GrenadeWeapon(Direction.west,usingScale, context,canvas,0,usingScale,PersonAppearance.st_ak47);
		// Only b3 gets a fall Soldier with linked false; the other three go through
		// createFallShot, which passes true.
		Bystander b3= new Bystander(usingScale,new Vec2(1.05f, -.350f), g3, createFallShotWithFlags(usingScale,false),PersonAppearance.st_ak47);
		b3.enableExclamation(true, context, canvas, Direction.west);
		b3.children.add(b2);
		b3.children.add(b0);
		b3.children.add(b1);

		targets.addAll(Arrays.asList(b0,b1,b2,b3));
		drawers.addAll(Arrays.asList(b0,b1,b2,b3));
		clients.addAll(Arrays.asList(b0,b1,b2,b3));
		ready=true;
	}

	/**
	 * All four fall Soldiers use pose fallBack with back false; only linked varies.
	 */
	private Soldier createFallShot(float usingScale) {
		return createFallShotWithFlags(usingScale, true);
	}

	private Soldier createFallShotWithFlags(float usingScale, boolean linked) {
		return new Soldier(Pose.fallBack, false,linked, context, canvas, 0L,usingScale,PersonAppearance.st_normal);
	}

	@Override
	public boolean missedShot() {
		return false;
	}

	@Override
	public boolean anyEnemyEscaped(long frameTime,long gameTime) {
		return false;
	}

	@Override
	public String getTitle() {
		return "Neat!";
	}

	@Override
	public String getDefaultFailMessage() {
		return "You've raised enemy alarms";
	}

	@Override
	public String getFailDescription() {
		return "They don't have eyes on their backs...";
	}
	@Override
	public String getMissionName() {
		return "HANGAR ";
	}
	@Override
	public String getTargetName() {
		return "4 Security guards";
	}
	@Override
	public String getIntel(){
		return "We've found out the hideout of Mr. Chumpy's weapon storage, it's heavily protected by his thugs.";
	}
	@Override
	public String getObjective(){
		return "Let's get rid of his security. Be stealth, you can't be noticed! Lending you my silenced sniper.";
	}
	@Override
	public int getBackgroundResource() {
		return R.drawable.hangar_1024;
	}
	
	@Override
	public boolean isRunning() {
		return ready;
	}
}
