/*
 * Builds the bank-entrance level. attach first runs the base setup, then creates twelve Bystander
 * figures and registers them with the inherited lists. Each figure is paired with an arrest
 * action, a fallen Soldier body and a flee action. The six near figures use 0.9 times the level
 * scale, and the six far figures at y = -1 use five times it. All twelve go into targets and
 * drawers, but only mobster1, the sunglasses figure, goes into clients; the remaining overrides
 * return fixed mission text and the background drawable.
 */
package com.oblalio.snipershooter.levels.story;

import android.content.Context;

import com.oblalio.math.Vec2;
import com.oblalio.snipershooter.render.GameRenderer;
import com.oblalio.snipershooter.levels.Level;
import com.oblalio.snipershooter.pedestrian.Bystander;
import com.oblalio.snipershooter.pedestrian.PersonAppearance;
import com.oblalio.snipershooter.weapons.Direction;
import com.oblalio.snipershooter.weapons.GrenadeWeapon;
import com.oblalio.snipershooter.weapons.PistolWeapon;
import com.oblalio.snipershooter.weapons.Pose;
import com.oblalio.snipershooter.weapons.ShotgunWeapon;
import com.oblalio.snipershooter.weapons.Soldier;
import com.oblalio.snipershooter.weapons.TrackingShot;
import com.gun.sniper.free.R;

import java.util.Arrays;

public class BankMission extends Level {
	
	/**
	 * Set only as the last step of attach, so isRunning reports false while the figures and lists
	 * are still being built.
	 */
	private boolean initialized = false;

	public BankMission(Context context) {
		super(context);
	}

	@Override
	public float getScaleFactor() {
		return 1.4f;
	}

	@Override
	public Vec2 createOverlay() {
		return new Vec2(0, -0.6f);
	}
	
	@Override
	public void attach(GameRenderer renderer) {
		super.attach(renderer);
		
		// This local shadows the scale field: with this.scale at 1, the near figures below get
		// 0.9. The same local is reassigned before the far group is built.
		float scale = this.scale * 0.9f;
		
		// mobster1 is the only Bystander built with st_sunglasses, and its arrest action, its body
		// and all of its path actions pass that same appearance.
		GrenadeWeapon arrest = new GrenadeWeapon(Direction.west, scale, context, canvas, 0, scale, 2000, PersonAppearance.st_sunglasses);
		Soldier dead = new Soldier(Pose.fallBack, false, true, context, canvas, 0, scale, PersonAppearance.st_sunglasses);
		Bystander mobster1 = new Bystander(scale, new Vec2(-0.45f, -0.5f), arrest, dead, PersonAppearance.st_sunglasses);
		// mobster1 gets one flee path followed by three path steps. It walks east to x = 0.3,
		// uses a grenade, then walks back west to its start at x = -0.45.
		mobster1.addToReturnPath(new ShotgunWeapon(context, canvas, Direction.east, scale, 0.75f, new Vec2(), new Vec2(10,-0.5f), PersonAppearance.st_sunglasses));
		mobster1.addToPath(new TrackingShot(context, canvas, Direction.east, scale, 0.15f, new Vec2(-0.45f, -0.5f), new Vec2(0.3f, -0.5f), PersonAppearance.st_sunglasses));
		mobster1.addToPath(new GrenadeWeapon(Direction.east, scale, context, canvas, 0, scale, 3000, PersonAppearance.st_sunglasses));
		mobster1.addToPath(new TrackingShot(context, canvas, Direction.west, scale, 0.15f, new Vec2(0.3f, -0.5f), new Vec2(-0.45f, -0.5f), PersonAppearance.st_sunglasses));

		// mobster2 to mobster4 stand still and only get a flee action. Its target lies ten units
		// to the side in the facing direction and 0.2 below the spawn y, e.g. -0.5 - 0.2 = -0.7
		// for mobster2.
		GrenadeWeapon arrest2 = new GrenadeWeapon(Direction.east, scale, context, canvas, 0, scale);
		Soldier dead2 = createFallBack(scale, true);
		Bystander mobster2 = new Bystander(scale, new Vec2(-0.7f, -0.5f), arrest2, dead2, PersonAppearance.st_normal);
		ShotgunWeapon tempShot2 = new ShotgunWeapon(context, canvas, Direction.east, scale, 0.75f, new Vec2(), new Vec2(10, -0.5f - 0.2f));
		mobster2.addToReturnPath(tempShot2);

		GrenadeWeapon arrest3 = new GrenadeWeapon(Direction.east, scale, context, canvas, 0, scale);
		Soldier dead3 = createFallBack(scale, true);
		Bystander mobster3 = new Bystander(scale, new Vec2(1.05f, -0.5f), arrest3, dead3, PersonAppearance.st_normal);
		// mobster3 and mobster4 spawn right of centre and flee west to x = -10 with a
		// PistolWeapon, while mobster2 flees east with a ShotgunWeapon.
		PistolWeapon tempShot3 = new PistolWeapon(context, canvas, Direction.west, scale, 0.75f, new Vec2(), new Vec2(-10, -0.5f - 0.2f));
		mobster3.addToReturnPath(tempShot3);

		GrenadeWeapon arrest4 = new GrenadeWeapon(Direction.east, scale, context, canvas, 0, scale);
		Soldier dead4 = createFallBack(scale, true);
		Bystander mobster4 = new Bystander(scale, new Vec2(0.75f, -0.4f), arrest4, dead4, PersonAppearance.st_normal);
		PistolWeapon tempShot4 = new PistolWeapon(context, canvas, Direction.west, scale, 0.75f, new Vec2(), new Vec2(-10, -0.4f - 0.2f));
		mobster4.addToReturnPath(tempShot4);

		// mobster5 and mobster6 spawn at the edges, x = -1.95 and 1.95. Their arrest action is
		// itself a walk from the spawn point to x = 10 or -10 at 0.1, and their flee target keeps
		// the spawn y with no 0.2 offset.
		TrackingShot arrest5 = new TrackingShot(context, canvas, Direction.east, scale, 0.1f, new Vec2(-1.95f, -0.5f), new Vec2(10, -0.5f));
		Soldier dead5 = createFallBack(scale, true);
		Bystander mobster5 = new Bystander(scale, new Vec2(-1.95f, -0.5f), arrest5, dead5, PersonAppearance.st_normal);
		ShotgunWeapon tempShot5 = new ShotgunWeapon(context, canvas, Direction.east, scale, 0.75f, new Vec2(), new Vec2(10, -0.5f));
		mobster5.addToReturnPath(tempShot5);
		
		TrackingShot arrest6 = new TrackingShot(context, canvas, Direction.west, scale, 0.1f, new Vec2(1.95f, -0.5f), new Vec2(-10, -0.5f));
		Soldier dead6 = createFallBack(scale, true);
		Bystander mobster6 = new Bystander(scale, new Vec2(1.95f, -0.5f), arrest6, dead6, PersonAppearance.st_normal);
		ShotgunWeapon tempShot6 = new ShotgunWeapon(context, canvas, Direction.west, scale, 0.75f, new Vec2(), new Vec2(-10, -0.5f));
		mobster6.addToReturnPath(tempShot6);
		
		// Reassigning the local switches every figure below to the far group, e.g. 5 instead of
		// 0.9 with this.scale at 1. These figures also flee at 2.25, three times the near group's
		// 0.75, to x = 15 or -15 instead of 10 or -10.
		scale = this.scale * 5f;

		GrenadeWeapon arrest7 = new GrenadeWeapon(Direction.east, scale, context, canvas, 0, scale, 3000);
		// createFallBack(scale) passes blood = false, while the near group calls the two-argument
		// form with true.
		Soldier dead7 = createFallBack(scale);
		Bystander mobster7 = new Bystander(scale, new Vec2(-1.95f, -1f), arrest7, dead7, PersonAppearance.st_normal);
		mobster7.addToReturnPath(new ShotgunWeapon(context, canvas, Direction.east, scale, 2.25f, new Vec2(), new Vec2(15,-1f)));
		// mobster7 and mobster8 mirror each other. Each walks the full width between x = -1.95 and
		// 1.95 at 0.3, performs a grenade action, then walks back to its own spawn point.
		mobster7.addToPath(new TrackingShot(context, canvas, Direction.east, scale, 0.3f, new Vec2(-1.95f, -1f), new Vec2(1.95f, -1f)));
		mobster7.addToPath(new GrenadeWeapon(Direction.west, scale, context, canvas, 0, scale, 3000));
		mobster7.addToPath(new TrackingShot(context, canvas, Direction.west, scale, 0.3f, new Vec2(1.95f, -1f), new Vec2(-1.95f, -1f)));

		GrenadeWeapon arrest8 = new GrenadeWeapon(Direction.west, scale, context, canvas, 0, scale, 3000);
		Soldier dead8 = createFallBack(scale);
		Bystander mobster8 = new Bystander(scale, new Vec2(1.95f, -1f), arrest8, dead8, PersonAppearance.st_normal);
		mobster8.addToReturnPath(new ShotgunWeapon(context, canvas, Direction.west, scale, 2.25f, new Vec2(), new Vec2(-15,-1f)));
		mobster8.addToPath(new TrackingShot(context, canvas, Direction.west, scale, 0.3f, new Vec2(1.95f, -1f), new Vec2(-1.95f, -1f)));
		mobster8.addToPath(new GrenadeWeapon(Direction.east, scale, context, canvas, 0, scale, 3000));
		mobster8.addToPath(new TrackingShot(context, canvas, Direction.east, scale, 0.3f, new Vec2(-1.95f, -1f), new Vec2(1.95f, -1f)));

		GrenadeWeapon arrest9 = new GrenadeWeapon(Direction.west, scale, context, canvas, 0, scale);
		Soldier dead9 = createFallBack(scale);
		// mobster9 to mobster12 stand still on y = -1 between x = -1.45 and -0.05, alternating
		// west and east. Each flees with a PistolWeapon to x = 15 or -15 in the same direction as
		// its arrest action.
		Bystander mobster9 = new Bystander(scale, new Vec2(-0.05f, -1f), arrest9, dead9, PersonAppearance.st_normal);
		PistolWeapon tempShot9 = new PistolWeapon(context, canvas, Direction.west, scale, 2.25f, new Vec2(), new Vec2(-15,-1f));
		mobster9.addToReturnPath(tempShot9);

		GrenadeWeapon arrest10 = new GrenadeWeapon(Direction.east, scale, context, canvas, 0, scale);
		Soldier dead10 = createFallBack(scale);
		Bystander mobster10 = new Bystander(scale, new Vec2(-0.35f, -1f), arrest10, dead10, PersonAppearance.st_normal);
		PistolWeapon tempShot10 = new PistolWeapon(context, canvas, Direction.east, scale, 2.25f, new Vec2(), new Vec2(15,-1f));
		mobster10.addToReturnPath(tempShot10);

		GrenadeWeapon arrest11 = new GrenadeWeapon(Direction.west, scale, context, canvas, 0, scale);
		Soldier dead11 = createFallBack(scale);
		Bystander mobster11 = new Bystander(scale, new Vec2(-1f, -1f), arrest11, dead11, PersonAppearance.st_normal);
		PistolWeapon tempShot11 = new PistolWeapon(context, canvas, Direction.west, scale, 2.25f, new Vec2(), new Vec2(-15,-1f));
		mobster11.addToReturnPath(tempShot11);

		GrenadeWeapon arrest12 = new GrenadeWeapon(Direction.east, scale, context, canvas, 0, scale);
		Soldier dead12 = createFallBack(scale);
		Bystander mobster12 = new Bystander(scale, new Vec2(-1.45f, -1f), arrest12, dead12, PersonAppearance.st_normal);
		PistolWeapon tempShot12 = new PistolWeapon(context, canvas, Direction.east, scale, 2.25f, new Vec2(), new Vec2(15,-1f));
		mobster12.addToReturnPath(tempShot12);
		
		// targets and drawers receive all twelve figures in the same order. clients receives only
		// mobster1.
		targets.addAll(Arrays.asList(mobster1, mobster2, mobster3, mobster4, mobster5, mobster6, mobster7, mobster8, 
				mobster9, mobster10, mobster11, mobster12));
		drawers.addAll(Arrays.asList(mobster1, mobster2, mobster3, mobster4, mobster5, mobster6, mobster7, mobster8,
				mobster9, mobster10, mobster11, mobster12));
		clients.addAll(Arrays.asList(mobster1));

		initialized = true;
	}
	
	/**
	 * Used for the far group, so mobster7 to mobster12 get bodies built with blood = false.
	 */
	private Soldier createFallBack(float scale){
		return createFallBack(scale, false);
	}
	
	private Soldier createFallBack(float scale, boolean blood){
		// Only the blood flag varies. The pose, the second flag, the 0 argument and the st_normal
		// appearance are the same for every body built here.
		return new Soldier(Pose.fallBack, false, blood, context, canvas, 0, scale, PersonAppearance.st_normal);
	}

	@Override
	public boolean isRunning() {
		return initialized;
	}

	
	@Override
	public boolean missedShot() {
		return false;
	}

	@Override
	public String getTitle() {
		return "This town is getting dangerous...";
	}

	@Override
	public String getDefaultFailMessage() {
		return "No way...";
	}
	
	@Override
	public String getEnemyEscapedMessage() {
		return "You let the robber run away!";
	}

	@Override
	public String getFailDescription() {
		return "Pay close attention to details.";
	}

	@Override
	public String getMissionName() {
		return "CAN YOU SEE ME? ";
	}

	@Override
	public String getTargetName() {
		return "Robin Ye";
	}

	@Override
	public String getIntel() {
		return "We have found out this guy's gang next target is our city Bank.";
	}

	@Override
	public String getObjective() {
		return "He'll probably be fooling around the City Bank entrance. Make him learn how to die.";
	}

	@Override
	public int getBackgroundResource() {
		return R.drawable.bank_1024;
	}

}
