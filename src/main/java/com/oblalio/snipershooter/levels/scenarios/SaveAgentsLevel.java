/*
 * Builds three lanes, left, middle and right, each with a kneeling Bystander holding a shotgun and
 * an armed agent Bystander. Each agent's path starts with an assault rifle heading east and adds a
 * SniperWeapon aimed at its own lane's kneeling Bystander. It then adds an assault rifle heading
 * west that retraces the first one. All six bystanders become targets and drawers, but only the
 * three agents become clients. isRunning turns true once attach has registered everything. The
 * remaining overrides return this level's fixed texts, overlay, scale factor and duration.
 */
package com.oblalio.snipershooter.levels.scenarios;

import android.content.Context;

import com.oblalio.math.Vec2;
import com.oblalio.snipershooter.weapons.AssaultRifleWeapon;
import com.oblalio.snipershooter.weapons.ShotgunWeapon;
import com.oblalio.snipershooter.weapons.SniperWeapon;
import com.oblalio.snipershooter.weapons.Soldier;
import com.oblalio.snipershooter.weapons.Pose;
import com.oblalio.snipershooter.weapons.Direction;
import com.oblalio.snipershooter.pedestrian.Bystander;
import com.oblalio.snipershooter.pedestrian.PersonAppearance;
import com.oblalio.snipershooter.levels.Level;
import com.oblalio.snipershooter.render.GameRenderer;
import com.gun.sniper.free.R;

import java.util.Arrays;

public class SaveAgentsLevel extends Level {

	public SaveAgentsLevel(Context ctxt) {
		super(ctxt);
	
	}

	private Bystander leftAgent;
	private Bystander middleAgent;
	private Bystander rightAgent;
	
	private Bystander leftKneeling;
	private Bystander middleKneeling;
	private Bystander rightKneeling;
	
	private boolean isDone;
	
	{
		isDone = false;
	}
	
	@Override
	public void attach(GameRenderer gameRenderer) {
		super.attach(gameRenderer);
		
		final float bystanderScaleFactor = 0.9f;
		// For scale 2.0 this gives 1.8. Every weapon, soldier and bystander in this level uses
		// bystanderScale.
		final float bystanderScale = scale * bystanderScaleFactor;

		final float crowdLeft = -2.4f;	
		// Despite the names, leftRecoil goes to all three shotguns and middleRecoil goes to all
		// six assault rifles.
		final float leftRecoil = 0.36f;
		
		final float middleLeft = -1.95f;
		
		final float middleRecoil = 0.4f;
		
		// Each lane keeps a single y for all of its positions: -1.2 on the left, -1.4 in the
		// middle and -1.55 on the right.
		final float leftDead = -1.2f;
		final float middleDead = -1.4f;
		final float rightDead = -1.55f;
		
		//Left
		ShotgunWeapon shotgun1 = new ShotgunWeapon(context, canvas, Direction.east, bystanderScale, leftRecoil, new Vec2(crowdLeft, leftDead),
				new Vec2(10.0f, leftDead));
		Soldier shotgun1Soldier = new Soldier(Pose.knee, false, true, context, canvas, 0, bystanderScale, PersonAppearance.st_normal);
		// The kneeling bystander starts where its shotgun starts, and the shotgun ends at x 10.0
		// on the same y.
		leftKneeling = new Bystander(bystanderScale, new Vec2(crowdLeft, leftDead), shotgun1, shotgun1Soldier, PersonAppearance.st_normal);
		
		AssaultRifleWeapon weapon2 = new AssaultRifleWeapon(context, canvas, Direction.east, bystanderScale, middleRecoil, new Vec2(-3.2f, leftDead), new Vec2(0.5f, leftDead), false);
		Soldier s2 = new Soldier(Pose.fallBack, false, true, context, canvas, 0, bystanderScale, PersonAppearance.st_ak47);
		leftAgent = new Bystander(bystanderScale, new Vec2(-3.2f, leftDead), weapon2, s2, PersonAppearance.st_ak47);
		// Passing leftKneeling links this agent's sniper step to the kneeling bystander in the
		// same lane.
		leftAgent.addToPath(new SniperWeapon(context, canvas, Direction.east, bystanderScale, leftKneeling, false));
		
		AssaultRifleWeapon weapon3 = new AssaultRifleWeapon(context, canvas, Direction.west, bystanderScale, middleRecoil, new Vec2(0.5f, leftDead ),
				new Vec2(-3.2f, leftDead), false);
		// weapon3 reverses weapon2, going from x 0.5 back to -3.2, so the agent ends where it
		// started.
		leftAgent.addToPath(weapon3);
		// All three agents get the same speed of 1.4.
		leftAgent.setSpeed(1.4f);
		
		
		//Middle
		ShotgunWeapon shotgun1b = new ShotgunWeapon(context, canvas, Direction.east, bystanderScale, leftRecoil, new Vec2(middleLeft, middleDead),
				new Vec2(10.0f, middleDead));
		Soldier shotgun1Soldierb = new Soldier(Pose.knee, false, true, context, canvas, 0, bystanderScale, PersonAppearance.st_normal);
		middleKneeling = new Bystander(bystanderScale, new Vec2(middleLeft, middleDead), shotgun1b, shotgun1Soldierb, PersonAppearance.st_normal);
		
		// middleLeft + -0.75 gives -2.7, and weapon3b below uses the same sum written the other
		// way round, so the middle agent also returns to its start.
		AssaultRifleWeapon weapon2b = new AssaultRifleWeapon(context, canvas, Direction.east, bystanderScale, middleRecoil, new Vec2(middleLeft + -0.75f, middleDead), new Vec2(1.1f, middleDead), false);
		Soldier s2b = new Soldier(Pose.fallBack, false, true, context, canvas, 0, bystanderScale, PersonAppearance.st_ak47);
		middleAgent = new Bystander(bystanderScale, new Vec2(middleLeft + -0.75f, middleDead), weapon2b, s2b, PersonAppearance.st_ak47);
		middleAgent.addToPath(new SniperWeapon(context, canvas, Direction.east, bystanderScale, middleKneeling, false));
		
		AssaultRifleWeapon weapon3b = new AssaultRifleWeapon(context, canvas, Direction.west, bystanderScale, middleRecoil, new Vec2(1.1f, middleDead ),
				new Vec2(-0.75f + middleLeft, middleDead), false);
		middleAgent.addToPath(weapon3b);
		middleAgent.setSpeed(1.4f);
		
		
		//Right
		ShotgunWeapon shotgun1c = new ShotgunWeapon(context, canvas, Direction.east, bystanderScale, leftRecoil, new Vec2(crowdLeft+ 0.4f, rightDead),
				new Vec2(10.0f, rightDead));
		Soldier shotgun1Soldierc = new Soldier(Pose.knee, false, true, context, canvas, 0, bystanderScale, PersonAppearance.st_normal);
		// crowdLeft + 0.4 gives -2.0 for the right kneeling bystander and its shotgun.
		rightKneeling = new Bystander(bystanderScale, new Vec2(crowdLeft + 0.4f, rightDead), shotgun1c, shotgun1Soldierc, PersonAppearance.st_normal);
		
		AssaultRifleWeapon weapon2c = new AssaultRifleWeapon(context, canvas, Direction.east, bystanderScale, middleRecoil, new Vec2(-3.0f, rightDead), new Vec2(1.0f, rightDead), false);
		Soldier s2c = new Soldier(Pose.fallBack, false, true, context, canvas, 0, bystanderScale, PersonAppearance.st_ak47);
		// The right agent goes from x -3.0 to 1.0, and weapon3c brings it back from 1.0 to -3.0.
		rightAgent = new Bystander(bystanderScale, new Vec2(-3.0f, rightDead), weapon2c, s2c, PersonAppearance.st_ak47);
		rightAgent.addToPath(new SniperWeapon(context, canvas, Direction.east, bystanderScale, rightKneeling, false));
		
		AssaultRifleWeapon weapon3c = new AssaultRifleWeapon(context, canvas, Direction.west, bystanderScale, middleRecoil, new Vec2(1.0f, rightDead ),
				new Vec2(-3.0f, rightDead), false);
		rightAgent.addToPath(weapon3c);
		rightAgent.setSpeed(1.4f);
		
				
		
		// targets and drawers get all six in lane order, with the kneeling bystander before the
		// agent.
		targets.addAll(Arrays.asList(leftKneeling, leftAgent,  middleKneeling, middleAgent,  rightKneeling,  rightAgent));
		drawers.addAll(Arrays.asList(leftKneeling, leftAgent,  middleKneeling, middleAgent,  rightKneeling,  rightAgent));
		// Only the three agents are clients; the kneeling bystanders are left out.
		clients.addAll(Arrays.asList(leftAgent, middleAgent, rightAgent));
		
		// Set last, so isRunning reports true only once all six bystanders are built and
		// registered.
		isDone = true;
	}
	
	

	@Override
	public int getBackgroundResource() {
		return R.drawable.stairs_1024;
	}
	
	

	@Override
	public boolean isRunning() {
		return isDone;
	}

	@Override
	public String getTitle() {
		return "Friends forever!";
	}

	@Override
	public String getClientKilledMessage() {
		// This level returns an empty string here.
		return "";
	}

	@Override
	public String getKilledClientMessage() {
		return "That was mean!";
	}
	
	@Override
	public String getEnemyEscapedMessage() {
		return "The fraudster escaped!";
	}

	@Override
	public String getInnocentKilledMessage() {
		return "R.I.P.";
	}
	
	
	@Override
	public String getKilledInnocentMessage() {
		return "That was mean!";
	}

	@Override
	public String getDefaultFailMessage() {
		return "R.I.P.";
	}

	@Override
	public String getFailDescription() {
		return "We know you can save them!";
	}

	@Override
	public String getMissionName() {
		return "Saviour";
	}

	@Override
	public String getTargetName() {
		return "3 executors";
	}

	@Override
	public String getIntel() {
		return "Agents Delta, Epsilon and Zeta have been captured by Mr. Chumpy, and now his thugs are gonna execute them! Time to honor your comrades!";
	}

	@Override
	public String getObjective() {
		return "Save Delta, Epsilon and Zeta!";
	}

	@Override
	public float getScaleFactor() {
		return 1.0f;
	}

	@Override
	public Vec2 createOverlay() {
		return new Vec2(0.0f, -0.7f);
	}

	@Override
	public long getDuration() {
		// This level returns a duration of 2000.
		return 2000;
	}
}
