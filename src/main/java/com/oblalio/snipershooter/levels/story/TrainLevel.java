/*
 * Sets up a two-target level with a train drawn in the scene. attach builds two Bystanders on the
 * line y = -0.928, each starting with a westward GrenadeWeapon and a randomly chosen fall Soldier.
 * It gives the second an extra back-and-forth path and gives each an eastward return path. It also
 * adds a TrainLayer that goes into drawers only. ready is set last and returned by isRunning.
 */
package com.oblalio.snipershooter.levels.story;

import android.content.Context;

import com.oblalio.math.Vec2;
import com.oblalio.snipershooter.render.GameRenderer;
import com.oblalio.snipershooter.levels.Drawer;
import com.oblalio.snipershooter.levels.Level;
import com.oblalio.snipershooter.pedestrian.Bystander;
import com.oblalio.snipershooter.pedestrian.PersonAppearance;
import com.oblalio.snipershooter.pedestrian.TrainLayer;
import com.oblalio.snipershooter.weapons.Direction;
import com.oblalio.snipershooter.weapons.GrenadeWeapon;
import com.oblalio.snipershooter.weapons.PistolWeapon;
import com.oblalio.snipershooter.weapons.Pose;
import com.oblalio.snipershooter.weapons.ShotgunWeapon;
import com.oblalio.snipershooter.weapons.Soldier;
import com.oblalio.snipershooter.weapons.TrackingShot;
import com.gun.sniper.free.R;

import java.util.Arrays;

public class TrainLevel extends Level {

	public TrainLevel(Context context) {
		super(context);
	}

	private boolean ready=false;

	@Override
	public float getScaleFactor() {
		return 1.2f;
	}

	@Override
	public Vec2 createOverlay(){
		return new Vec2(0f, -0.6f);
	}

	@Override
	public void attach(GameRenderer renderer) {
		super.attach(renderer);
		float usingScale=scale;

		// g and g1 use GrenadeWeapon constructors with no appearance argument; g1 adds 2000.
		GrenadeWeapon g= new GrenadeWeapon(Direction.west, usingScale, context,canvas,0L,usingScale);
		Bystander b0= new Bystander(usingScale,new Vec2(0.1500f,-0.928f), g, createRandomFall(usingScale),PersonAppearance.st_normal);
		// The return path ends at (10, -0.928), on the same line as both spawn points; b1's return
		// path uses a ShotgunWeapon with the same endpoints.
		b0.addToReturnPath(new PistolWeapon(context, canvas, Direction.east, usingScale, 1.05f, new Vec2(), new Vec2(10f,-0.928f)));

		GrenadeWeapon g1= new GrenadeWeapon(Direction.west, usingScale,context,canvas,0L,usingScale, 2000);
		Bystander b1= new Bystander(usingScale,new Vec2(-0.45f,-0.928f), g1, createRandomFall(usingScale),PersonAppearance.st_normal);
		b1.addToReturnPath(new ShotgunWeapon(context, canvas, Direction.east, usingScale, 1.05f, new Vec2(), new Vec2(10f,-0.928f)));
		// b1's path runs east from x -0.45 to 0.45, holds a GrenadeWeapon step with 3000, then
		// runs back west to -0.45, ending where it spawned.
		b1.addToPath(new TrackingShot(context, canvas, Direction.east, usingScale,0.15f, new Vec2(-0.45f,-0.928f), new Vec2(0.45f,-0.928f)));
		b1.addToPath(new GrenadeWeapon(Direction.east,usingScale, context, canvas,0L,usingScale, 3000));
		b1.addToPath(new TrackingShot(context, canvas, Direction.west, usingScale,0.15f, new Vec2(0.45f,-0.928f), new Vec2(-0.45f,-0.928f)));
		
		TrainLayer train=new TrainLayer(context, canvas, 0.41f, new Vec2(1.31f,-0.57f));

		targets.addAll(Arrays.asList(b0,b1));
		// The casts make Arrays.asList infer a List of Drawer for the mixed Bystander and
		// TrainLayer elements; the train is registered here only.
		drawers.addAll(Arrays.asList((Drawer)b0,(Drawer)b1,(Drawer)train));
		clients.addAll(Arrays.asList(b0,b1));
		ready=true;
	}

	/**
	 * Each call picks fallBack or knee with about even odds. The two twins can fall differently,
	 * and the choice changes on every attach.
	 */
	private Soldier createRandomFall(float usingScale) {
		// Math.random() returns a value in [0, 1), so values above 0.5 give fallBack and 0.5 or
		// less give knee; both use back and linked false.
		if(Math.random()>0.5f) return new Soldier(Pose.fallBack, false,false, context, canvas, 0L,usingScale,PersonAppearance.st_normal);
		else return  new Soldier(Pose.knee, false,false, context, canvas, 0L,usingScale,PersonAppearance.st_normal);
	}

	@Override
	public boolean missedShot() {
		return false;
	}

	@Override
	public String getTitle() {
		return "A double kill, you're getting good at this...";
	}

	@Override
	public String getDefaultFailMessage() {
		return "Make sure you aim well!";
	}
	@Override
	public String getEnemyEscapedMessage(){
		return "Don't let any of them escape!";
	}
	@Override
	public String getFailDescription() {
		return "Bullets are expensive!";
	}
	@Override
	public String getMissionName() {
		return "BORN TOGETHER ";
	}
	@Override
	public String getTargetName() {
		return "The twins";
	}
	@Override
	public String getIntel(){
		return "The Twins plan to flee to Mexico before their trials. Something is very wrong here. They will be at train station tomorrow.";
	}
	@Override
	public String getObjective(){
		return "Kill them both.";
	}
	@Override
	public int getBackgroundResource() {
		return R.drawable.train_1024;
	}
	@Override
	public boolean isRunning() {
		return ready;
	}
}
