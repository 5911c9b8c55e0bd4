/*
 * Sets up a single-target level. attach builds one Bystander from a kneeling Soldier with hasDeath
 * cleared and a one-entry trajectory list holding an eastward PistolWeapon. It then registers that
 * Bystander in the drawers, targets and clients collections inherited from Level. The ready flag
 * is set only after that registration, and isRunning returns it, so the level reports running only
 * once attach has finished. The other overrides return fixed text, drawable resources and numbers.
 */
package com.oblalio.snipershooter.levels.bonus;

import android.content.Context;

import com.oblalio.math.Vec2;
import com.oblalio.snipershooter.render.GameRenderer;
import com.oblalio.snipershooter.levels.Level;
import com.oblalio.snipershooter.pedestrian.Bystander;
import com.oblalio.snipershooter.pedestrian.PersonAppearance;
import com.oblalio.snipershooter.weapons.Direction;
import com.oblalio.snipershooter.weapons.PistolWeapon;
import com.oblalio.snipershooter.weapons.Pose;
import com.oblalio.snipershooter.weapons.Soldier;
import com.oblalio.snipershooter.weapons.Trajectory;
import com.gun.sniper.free.R;

import java.util.ArrayList;
import java.util.List;

public class BridgeLevel extends Level {

	public BridgeLevel(Context context) {
		super(context);
	}

	private boolean ready=false;
	private Bystander target;

	@Override
	public void attach(GameRenderer renderer) {
		super.attach(renderer);

		float usingScale=scale;
		Soldier            s          = new Soldier(Pose.knee, true, true, context, canvas, 0, usingScale,
																																																					PersonAppearance.st_normal);
		s.hasDeath      = false;
		List<Trajectory> rts        = new ArrayList<Trajectory>();
		// The trajectory runs from (0, .35) to (10, .35), so y stays constant, and its start
		// matches the spawn point passed to createGrenade below.
		rts.add(new PistolWeapon(context, canvas, Direction.east, usingScale,1.05f,new Vec2(0.0f, .3500f), new Vec2(10f,.35f)));
		target = Bystander.createGrenade(new Vec2(0f,.350f),Direction.west,usingScale,s,rts, context, canvas,
																						PersonAppearance.st_normal);

		// One Bystander object is shared by all three inherited collections.
		drawers.add(target);
		targets.add(target);
		clients.add(target);

		ready=true;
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
		return "Wohoo.";
	}

	@Override
	public String getDefaultFailMessage() {
		return "Make sure you aim well!";
	}


	@Override
	public String getFailDescription() {
		return "Just shoot it\u00b4s easy!";
	}
	@Override
	public String getMissionName() {
		return "THE BRIDGE ";
	}
	@Override
	public String getTargetName() {
		return "Jeff";
	}
	@Override
	public String getIntel(){
		return "He owns the Arms Cartel, he just won't die, so we've been thinking of accelerating his life.";
	}
	@Override
	public String getObjective(){
		return "Accelerate his life. He visits the Queen's Bridge everyday at 8am.";
	}
	/**
	 * Scale factor 1.2 and overlay (0, 0.2) are the same values PoliticianLevel returns, and that
	 * level also uses the same background and overlay drawables.
	 */
	@Override
	public float getScaleFactor() {
		return 1.2f;
	}
	@Override
	public Vec2 createOverlay() {
		return new Vec2(0f, 0.2f);
	}
	@Override
	public float getOffsetX(){
		return 30f;
	}
	@Override
	public float getOffsetY(){
		return 1000f;
	}
}
