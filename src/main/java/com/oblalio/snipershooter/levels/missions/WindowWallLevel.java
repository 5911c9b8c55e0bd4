/*
 * Sets up a two-person meeting in which leftGuard, the one dressed in st_bluecap, is the only
 * client, while both guards are drawn and are targets. Each guard is a fallBack Soldier with one
 * DirectedShot in its shot list and one PistolWeapon in its weapon list. isRunning stays false
 * until attach has added both.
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
import com.oblalio.snipershooter.weapons.Pose;
import com.oblalio.snipershooter.weapons.PistolWeapon;
import com.oblalio.snipershooter.weapons.Soldier;
import com.oblalio.snipershooter.weapons.Trajectory;
import com.gun.sniper.free.R;

import java.util.LinkedList;
import java.util.List;

public class WindowWallLevel extends Level {

	public WindowWallLevel(Context context) {
		super(context);
	}
	@Override
	public float getScaleFactor() {
		return 1.2f;
	}
	@Override
	public Vec2 createOverlay() {
		return new Vec2(0,-.5f);		
	}
	private Bystander leftGuard;
	private Bystander rightGuard;
	private boolean ready = false;
	@Override
	public void attach(GameRenderer r) {
		super.attach(r);
		// leftGuard's Soldier, DirectedShot, PistolWeapon and Bystander all pass st_bluecap.
		// rightGuard's parts pass st_normal, except his PistolWeapon, which passes no appearance
		// at all.
		Soldier soldier = new Soldier(Pose.fallBack, true, true, context, canvas, 0, scale, PersonAppearance.st_bluecap);
		DirectedShot ts = new DirectedShot(Direction.east, scale, context, canvas, 0, scale,PersonAppearance.st_bluecap);
		// This weapon path runs west from (-8, -0.6) to (-10, -0.6), both points left of
		// leftGuard's standing point at x = -0.8.
		PistolWeapon gw = new PistolWeapon(context, canvas, Direction.west, scale, 1f, new Vec2(-8,-0.6f),new Vec2(-10,-0.6f),PersonAppearance.st_bluecap);
		List<Trajectory> shots = new LinkedList<Trajectory>();
		shots.add(ts);
		List<Trajectory> weapons = new LinkedList<Trajectory>();
		weapons.add(gw);
		// leftGuard stands at (-0.8, -0.6), 0.3 to the left of rightGuard.
		leftGuard = new Bystander(scale, new Vec2(-.8f,-0.6f), shots, weapons, 0, soldier,PersonAppearance.st_bluecap);
		Soldier soldier2 = new Soldier(Pose.fallBack, true, true, context, canvas, 0, scale,PersonAppearance.st_normal);
		// This shot faces west, opposite leftGuard's east-facing DirectedShot.
		DirectedShot ts2 = new DirectedShot(Direction.west, scale, context, canvas, 0, scale,PersonAppearance.st_normal);
		// rightGuard's weapon path runs east from (-5, -0.6) to (10, -0.6).
		PistolWeapon gw2 = new PistolWeapon(context, canvas, Direction.east, scale, 1f, new Vec2(-5,-0.6f),new Vec2(10,-0.6f));
		LinkedList<Trajectory> shots2 = new LinkedList<Trajectory>();
		shots2.add(ts2);
		List<Trajectory> weapons2 = new LinkedList<Trajectory>();
		weapons2.add(gw2);
		rightGuard = new Bystander(scale, new Vec2(-.5f,-0.6f), shots2, weapons2, 0, soldier2,PersonAppearance.st_normal);
		drawers.add(leftGuard);
		drawers.add(rightGuard);
		targets.add(leftGuard);
		targets.add(rightGuard);
		// Only leftGuard is a client; rightGuard remains a drawn target that is not added to
		// clients.
		clients.add(leftGuard);
		// Set last so isRunning reports true only once both guards are registered.
		ready  = true;
	}
	@Override
	public String getTitle() {
		return "Someone should clean that wall.";
	}	
	@Override
	public String getDefaultFailMessage() {
		return "Nein! He ran away!";
	}
	@Override
	public String getEnemyEscapedMessage() {
		return "Nein! He ran away!";
	}
	@Override
	public String getFailDescription() {
		return "He loves blue, agent, I told you.";
	}
	@Override
	public String getMissionName() {
		return "THE MEETING ";
	}
	@Override
	public String getTargetName() {
		return "Mr. G.";
	}
	@Override
	public String getIntel() {
		return "We found out this guy is responsible for a pizzeria massacre last year. We've decided to make sure he won't ever repeat that again.";
	}
	@Override
	public String getObjective() {
		return "Eliminate him. He loves wearing blue.";
	}
	@Override
	public int getBackgroundResource() {
		return R.drawable.window_1024;
	}
	@Override
	public boolean isRunning() {
		return ready;
	}
}
