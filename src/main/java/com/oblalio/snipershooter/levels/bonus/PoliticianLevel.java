/*
 * Sets up a single-target level on the same bridge background and overlay drawables as
 * BridgeLevel. attach builds one Bystander that tracks east from its spawn point and then follows
 * a ShotgunWeapon return path. It registers that Bystander in the three inherited collections and
 * sets ready, which isRunning returns. The remaining overrides return fixed text and numbers.
 */
package com.oblalio.snipershooter.levels.bonus;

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
import com.gun.sniper.free.R;

public class PoliticianLevel extends Level {

	public PoliticianLevel(Context context) {
		super(context);
	}

	private boolean ready=false;
	private Bystander target;
	@Override
	public void attach(GameRenderer renderer) {
		super.attach(renderer);

		float usingScale=scale;
		// Tracking starts at the spawn point (-1.95, 0.3) given to the Bystander below and ends at
		// (10, 0.3), so y stays constant.
		TrackingShot g= new TrackingShot(context, canvas, Direction.east, usingScale,0.15f,new Vec2(-1.950f, 0.300f), new Vec2(10f,0.3f));
		target = new Bystander(usingScale,new Vec2(-1.950f,0.300f), g, createFallShot(usingScale, false, false),PersonAppearance.st_normal);
		// The return path's ShotgunWeapon starts from a no-argument Vec2 and also ends at (10,
		// .3).
		target.addToReturnPath(new ShotgunWeapon(context, canvas, Direction.east, usingScale,0.8f,new Vec2(), new Vec2(10f,.3f)));

		drawers.add(target);
		targets.add(target);
		clients.add(target);
		ready=true;
	}

	private Soldier createFallShot(float usingScale,boolean back, boolean linked) {
		// Both flags arrive false from attach, so the fall pose is fallBack with back and linked
		// off.
		return new Soldier(Pose.fallBack, back,linked, context, canvas, 0L,usingScale,PersonAppearance.st_normal);
	}

	@Override
	public boolean missedShot() {
		return false;
	}

	@Override
	public int getBackgroundResource() {
		return R.drawable.bridge_1024;
	}
	@Override
	public int getOverlayResource(){
		return  R.drawable.bridge_layers_1024;
	}

	@Override
	public boolean isRunning() {
		return ready;
	}

	@Override
	public String getTitle() {
		return "He's not corrupt... He was.";
	}

	@Override
	public String getDefaultFailMessage() {
		return "I'll pretend I saw nothing.";
	}

	@Override
	public String getFailDescription() {
		return "Remember to take distance into account.";
	}
	@Override
	public String getMissionName() {
		return "SO FISHY ";
	}
	@Override
	public String getTargetName() {
		return "Gary";
	}
	@Override
	public String getIntel(){
		return "That politician's possessions are obviously incompatible with his revenues. Something fishy is going on...";
	}
	@Override
	public String getObjective(){
		return "I think you know what to do. He'll be at Queen's bridge. alone for a walk.";
	}
	@Override
	public float getScaleFactor() {
		// Scale 1.2, overlay (0, 0.2) and y offset 1000 match BridgeLevel; unlike it there is no x
		// offset override.
		return 1.2f;
	}
	@Override
	public Vec2 createOverlay() {
		return new Vec2(0f, 0.2f);
	}
	@Override
	public float getOffsetY(){
		return 1000f;
	}
}
