/*
 * Builds a hangar scene of eight scripted figures when attached to a renderer, and supplies the
 * mission's fixed texts, scale factor and background. attach first creates five ground figures,
 * each pairing an opening action with a death animation and a shotgun return leg. It then creates
 * three figures starting high on the y axis, between 2.5 and 3.1, each followed by further path
 * steps. Those three hold the first three ground figures through their sniper steps, so the ground
 * figures must be built first. isRunning turns true only once attach has registered all eight
 * figures.
 */
package com.oblalio.snipershooter.level.scenario;

import static com.oblalio.snipershooter.pedestrian.PersonAppearance.st_ak47;
import static com.oblalio.snipershooter.pedestrian.PersonAppearance.st_normal;

import android.content.Context;

import com.oblalio.math.Vec2;
import com.oblalio.snipershooter.render.GameRenderer;
import com.oblalio.snipershooter.weapons.AssaultRifleWeapon;
import com.oblalio.snipershooter.weapons.Direction;
import com.oblalio.snipershooter.weapons.DirectedShot;
import com.oblalio.snipershooter.weapons.FallBackUnit;
import com.oblalio.snipershooter.weapons.GrenadeWeapon;
import com.oblalio.snipershooter.weapons.LinearTrajectory;
import com.oblalio.snipershooter.weapons.ParashooterUnit;
import com.oblalio.snipershooter.weapons.Pose;
import com.oblalio.snipershooter.weapons.ShotgunWeapon;
import com.oblalio.snipershooter.weapons.SniperWeapon;
import com.oblalio.snipershooter.weapons.Soldier;
import com.oblalio.snipershooter.weapons.TrackingShot;
import com.oblalio.snipershooter.pedestrian.Bystander;
import com.oblalio.snipershooter.levels.Level;
import com.gun.sniper.free.R;

import java.util.Arrays;

public class HangarLevel extends Level {

	/**
	 * Set only at the end of attach, so isRunning reports false while the world is still being
	 * built.
	 */
	private boolean initialized = false;

	public HangarLevel(Context context) {
		super(context);
	}

	@Override
	public float getScaleFactor() {
		return 1.6f;
	}

	@Override
	public Vec2 createOverlay() {
		// Returns a new zero vector on each call rather than a shared instance.
		return new Vec2();
	}

	@Override
	public void update(long frameTime, long gameTime) {
		super.update(frameTime, gameTime);
	}
	
	@Override
	public void attach(GameRenderer renderer) {
		super.attach(renderer);
		
		// Every height is a multiple of the inherited scale, so relative sizes hold at any
		// positive scale; for example, scale 2 gives 1.6 here and 1.44 for leftHeight.
		final float playerHeight = 0.8f * scale;
		
		// The tracking action starts at (3, -1), the same point passed as the bystander's start,
		// and moves west to (-0.8, -1).
		TrackingShot ts1 = new TrackingShot(context, canvas, Direction.west, playerHeight, 0.15f, new Vec2(3, -1), new Vec2(-0.8f, -1));
		Soldier s1 = new Soldier(Pose.fallBack, false, true, context, canvas, 0, playerHeight, st_normal);
		Bystander left = new Bystander(playerHeight, new Vec2(3, -1), ts1, s1, st_normal);
		// After the opening action, the return leg runs west to (-10, -1), on the same y as the
		// start.
		left.addToReturnPath(new ShotgunWeapon(context, canvas, Direction.west, playerHeight, 1.5f, new Vec2(), new Vec2(-10, -1)));
		
		
		final float enemyHeight = 1.15f * scale;
		
		// This figure mirrors the first: it walks east from (-1.3, -1.3), its bystander start, to
		// (2.6, -1.3), and its return leg heads east to x = 10.
		TrackingShot h2 = new TrackingShot(context, canvas, Direction.east, enemyHeight, 0.15f, new Vec2(-1.3f, -1.3f), new Vec2(2.6f, -1.3f));
		Soldier s2 = new Soldier(Pose.fallBack, false, true, context, canvas, 0, enemyHeight, st_normal);
		Bystander right = new Bystander(enemyHeight, new Vec2(-1.3f, -1.3f), h2, s2, st_normal);
		right.addToReturnPath(new ShotgunWeapon(context, canvas, Direction.east, enemyHeight, 1.5f, new Vec2(), new Vec2(10, -1.3f)));
		
		
		final float leftHeight = 0.72f * scale;
		
		// The grenade action receives leftHeight twice, once after the direction and once as the
		// last argument.
		GrenadeWeapon gun = new GrenadeWeapon(Direction.west, leftHeight, context, canvas, 0, leftHeight);
		Soldier t2 = new Soldier(Pose.fallBack, false, true, context, canvas, 0, leftHeight, st_normal);
		Bystander gunEnemy = new Bystander(leftHeight, new Vec2(-0.8f, -0.85f), gun, t2, st_normal);
		gunEnemy.addToReturnPath(new ShotgunWeapon(context, canvas, Direction.west, leftHeight, 1.5f, new Vec2(), new Vec2(-10, -0.85f)));
		
		
		DirectedShot right2Shot = new DirectedShot(Direction.west, playerHeight, context, canvas, 0, playerHeight, st_normal);
		// s3 and s4 pass true as their second flag, unlike s1, s2 and t2, which pass false.
		Soldier s3 = new Soldier(Pose.fallBack, true, true, context, canvas, 0, playerHeight, st_normal);
		Bystander right2 = new Bystander(playerHeight, new Vec2(0, -1), right2Shot, s3, st_normal);
		right2.addToReturnPath(new ShotgunWeapon(context, canvas, Direction.west, playerHeight, 1.f, new Vec2(), new Vec2(-10, -1)));
		
		DirectedShot left3Shot = new DirectedShot(Direction.east, playerHeight, context, canvas, 0, playerHeight, st_normal);
		Soldier s4 = new Soldier(Pose.fallBack, true, true, context, canvas, 0, playerHeight, st_normal);
		Bystander left3 = new Bystander(playerHeight, new Vec2(-0.3f, -1.0f), left3Shot, s4, st_normal);
		left3.addToReturnPath(new ShotgunWeapon(context, canvas, Direction.east, playerHeight, 1.f, new Vec2(), new Vec2(10, -1)));
		
		
		// For each sky figure, the trajectory and the parashooter unit receive the same start and
		// end points, so both run between identical points; enemy5 goes from (1, 2.8) down to
		// (0.9, -0.75).
		LinearTrajectory t5 = new LinearTrajectory(context, canvas, Direction.west, 0.75f * scale, 0.25f, new Vec2(1f, 2.8f), new Vec2(0.9f, -1 * 0.75f));
		ParashooterUnit p5 = new ParashooterUnit(context, canvas, Direction.south, 0.75f * scale, 0.25f, new Vec2(1f, 2.8f), new Vec2(0.9f, -1 * 0.75f));
		// Set before the bystander is built around p5, and repeated for p6 and p7.
		p5.hasBlood = false;
		Bystander enemy5 = new Bystander(0.75f * scale, new Vec2(1f, 2.8f), t5, p5, st_ak47);
		// Path steps are appended in order: a fall-back unit that is handed this level, a sniper
		// step, and an assault rifle step ending at (4, -0.75).
		enemy5.addToPath(new FallBackUnit(Direction.west, 0.75f * scale, context, canvas, 0, 0.75f * scale, st_ak47, Direction.west, this));
		// This step holds a reference to left, which is why the ground figures are declared and
		// built above the sky figures.
		enemy5.addToPath(new SniperWeapon(context, canvas, Direction.west, 0.75f * scale, left, true));
		enemy5.addToPath(new AssaultRifleWeapon(context, canvas, Direction.east, 0.75f * scale, 0.375f, new Vec2(1f, 2.8f), new Vec2(4f, -1 * 0.75f), true));
		
		LinearTrajectory t6 = new LinearTrajectory(context, canvas, Direction.west, 1.15f * scale, 0.28f, new Vec2(0.2f, 2.5f), new Vec2(0.2f, -1 * 1));
		ParashooterUnit p6 = new ParashooterUnit(context, canvas, Direction.west, 1.15f * scale, 0.28f, new Vec2(0.2f, 2.5f), new Vec2(0.2f, -1 * 1));
		p6.hasBlood = false;
		Bystander enemy6 = new Bystander(1.15f * scale, new Vec2(0.2f, 2.5f), t6, p6, st_ak47);
		enemy6.addToPath(new FallBackUnit(Direction.west, 1.15f * scale, context, canvas, 0, 1.15f * scale, st_ak47, Direction.east, this));
		// enemy6 targets right and enemy7 targets gunEnemy, so each of the first three ground
		// figures is referenced by exactly one sky figure.
		enemy6.addToPath(new SniperWeapon(context, canvas, Direction.east, 1.15f * scale, right, true));
		enemy6.addToPath(new AssaultRifleWeapon(context, canvas, Direction.west, 1.15f * scale, 0.42000002f, new Vec2(0.2f, -1 * 1), new Vec2(-4f, -1 * 1), true));
		
		LinearTrajectory t7 = new LinearTrajectory(context, canvas, Direction.west, 0.7f * scale, 0.23f, new Vec2(-1f, 3.1f), new Vec2(-1.1f, -1 * 0.72f));
		ParashooterUnit p7 = new ParashooterUnit(context, canvas, Direction.west, 0.7f * scale, 0.23f, new Vec2(-1f, 3.1f), new Vec2(-1.1f, -1 * 0.72f));
		p7.hasBlood = false;
		Bystander enemy7 = new Bystander(0.7f * scale, new Vec2(-1f, 3.1f), t7, p7, st_ak47);
		enemy7.addToPath(new FallBackUnit(Direction.west, 0.7f * scale, context, canvas, 0, 0.7f * scale, st_ak47, Direction.east, this));
		enemy7.addToPath(new SniperWeapon(context, canvas, Direction.east, 0.7f * scale, gunEnemy, true));
		enemy7.addToPath(new AssaultRifleWeapon(context, canvas, Direction.west, 0.7f * scale, 0.42000002f, new Vec2(-1.1f, -1 * 0.72f), new Vec2(-4f, -1 * 0.72f), true));		
		
		
		// All eight figures are targets and drawers, but only the three sky figures are added to
		// clients.
		targets.addAll(Arrays.asList(left, right, gunEnemy, right2, left3, enemy5, enemy6, enemy7));
		drawers.addAll(Arrays.asList(left, right, gunEnemy, right2, left3, enemy5, enemy6, enemy7));
		clients.addAll(Arrays.asList(enemy5, enemy6, enemy7));
		
		initialized = true;
	}
	
	@Override
	public boolean missedShot() {
		// Always false for this level, whatever shot was taken.
		return false;
	}
	
	@Override
	public String getTitle() {
		return "Excellent job!";
	}

	@Override
	public String getDefaultFailMessage() {
		return "Be fast and have focus!";
	}

	@Override
	public String getFailDescription() {
		return "Be fast and have focus!";
	}
	@Override
	public String getMissionName() {
		return "SAVE THE DAY ";
	}

	@Override
	public String getTargetName() {
		return "Terrorists";
	}
		
	@Override
	public String getIntel() {
		return "Terrorists are falling from the sky. Let's defend our ground.";
	}
	
	@Override
	public String getObjective() {
		return "Clean up the skies.";
	}

	@Override
	public int getBackgroundResource() {
		return R.drawable.hangar_1024;
	}	
	
	@Override
	public boolean isRunning() {
		return initialized;
	}
}
