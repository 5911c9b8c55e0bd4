/*
 * Builds a level with two Bystanders, each holding a grenade weapon with a fallBack-pose soldier,
 * placed among three alley layers. attach adds both Bystanders to targets and clients, and adds
 * the Bystanders and the layers to drawers in one fixed order. getFailDescription picks its text
 * from the inherited result field. getTimedHint picks its text from the elapsed time while either
 * Bystander is moving, and gives a fixed text when neither is.
 */
package com.oblalio.snipershooter.levels.scenarios;

import android.content.Context;

import com.oblalio.math.Vec2;
import com.oblalio.snipershooter.weapons.GrenadeWeapon;
import com.oblalio.snipershooter.weapons.Soldier;
import com.oblalio.snipershooter.weapons.Pose;
import com.oblalio.snipershooter.weapons.Direction;
import com.oblalio.snipershooter.pedestrian.AlleyBackLayer;
import com.oblalio.snipershooter.pedestrian.AlleyLayer;
import com.oblalio.snipershooter.pedestrian.Bystander;
import com.oblalio.snipershooter.pedestrian.AlleyLayer2;
import com.oblalio.snipershooter.pedestrian.PersonAppearance;
import com.oblalio.snipershooter.levels.ShotResult;
import com.oblalio.snipershooter.levels.Level;
import com.oblalio.snipershooter.render.GameRenderer;
import com.gun.sniper.free.R;

import java.util.Arrays;

public class SilencedAlleyLevel extends Level {

	public SilencedAlleyLevel(Context ctxt) {
		super(ctxt);
	
	}
	
	
	/**
	 * Smaller of the two, built at 0.7 of scale and placed at (-0.5, -0.2).
	 */
	private Bystander leftHostage;
	private Bystander rightHostage;
	
	private boolean isDone;
	{
		isDone = false;
	}

	@Override
	public void attach(GameRenderer gameRenderer) {
		final float dangerModifier = 0.7f;
		// s1 is 0.7 of scale, for example 1.4 for scale 2.0. Only leftHostage, its grenade and its
		// soldier use s1, while rightHostage uses scale unchanged.
		final float s1 = scale * dangerModifier;
		super.attach(gameRenderer);	
		
		GrenadeWeapon grenade = new GrenadeWeapon(Direction.east , s1, context, canvas, 0, s1);
		Soldier soldier = new Soldier(Pose.fallBack, false, true, context, canvas, 0, s1, PersonAppearance.st_normal);
		leftHostage = new Bystander(s1, new Vec2(-0.5f, -0.2f), grenade, soldier, PersonAppearance.st_normal);
		
		
		final float s2 = scale;
		GrenadeWeapon grenade2 = new GrenadeWeapon(Direction.east , s2, context, canvas, 0, s2);
		Soldier soldier2 = new Soldier(Pose.fallBack, false, true, context, canvas, 0, s2, PersonAppearance.st_normal);
		rightHostage = new Bystander(s2, new Vec2(-0.6f, -0.8f), grenade2, soldier2, PersonAppearance.st_normal);
		

		AlleyLayer2 layer2 = new AlleyLayer2(context, canvas, 0.7f, new Vec2(0.25f, -0.34f));
		AlleyBackLayer front = new AlleyBackLayer(context, canvas, 0.55f, new Vec2(-0.55f, -0.55f));
		AlleyLayer l1 = new AlleyLayer(context, canvas, 0.3f, new Vec2(0.25f, -0.3f));

		targets.add(leftHostage);
		targets.add(rightHostage);
		// drawers holds the layers and hostages in this order: leftHostage, front, l1,
		// rightHostage, layer2.
		drawers.addAll(Arrays.asList(leftHostage, front, l1, rightHostage, layer2));
		
		
		// Both hostages are clients as well as targets.
		clients.add(leftHostage);
		clients.add(rightHostage);
		
		// Set last, so isRunning turns true only after everything is registered.
		isDone = true;
	}

	@Override
	public int getBackgroundResource() {
		return R.drawable.alley_1024;
	}

	@Override
	public boolean isRunning() {
		return isDone;
	}

	@Override
	public String getTitle() {		
		return "Brilliant!";
	}

	@Override
	public String getClientKilledMessage() {
		return "";
	}

	@Override
	public String getKilledClientMessage() {
		return "";
	}
	
	@Override
	public String getEnemyEscapedMessage() {
		return "He seems very nervous!";
	}
	
	@Override
	public String getInnocentKilledMessage() {
		return "You let the hostage die!";
	}
	@Override
	public String getInnocentKilledWithCriminalMessage() {
		return "Don't shoot the hostage too!";
	}
	@Override
	public String getKilledInnocentMessage() {
		return "You killed the hostage!";
	}
	@Override
	public String getInnocentKilledByCriminalMessage() {
		return "You scared the criminal!";
	}

	
	

	@Override
	public String getDefaultFailMessage() {
		return "He seems very nervous!";
	}

	@Override
	public String getFailDescription() {
		// result is inherited from Level. Only r_lose_timeElapsed gives the speed hint, and any
		// other value gives the precision hint.
		return result == ShotResult.r_lose_timeElapsed ? "Solve it as soon as possible!" : "Be precise!";
	}

	@Override
	public String getMissionName() {
		return "Wrong business";
	}

	@Override
	public String getTargetName() {
		return "Wrong people";
	}

	@Override
	public String getIntel() {
		return "They've taken the alley and flooded it with illicit plants.";
	}

	@Override
	public String getObjective() {
		return "Kill the 2 criminals involved. You'll use a silenced sniper.";
	}

	@Override
	public float getScaleFactor() {
		return 1.4f;
	}

	@Override
	public Vec2 createOverlay() {
		return new Vec2(0.0f, -0.5f);
	}
	
	@Override
	public String getTimedHint(long elapsed) {
		
		// If neither hostage is moving, the method returns "Impressive." for any elapsed value,
		// including 0.
		if (leftHostage.isMoving() || rightHostage.isMoving()) {
			// The lower check is strict, so elapsed 1000 returns null. For example, 7000 gives the
			// second hint, 15000 gives the third, and 20500 or more gives null.
			if (elapsed > 1000 && elapsed < 6500) {
				return "Good, your sniper is silenced!";
				
			}
			else if (elapsed >= 6500 && elapsed < 12500) {
				return "You won't scare targets away with shot noise!";
			}
			else if (elapsed >= 12500 && elapsed < 20500) {
				return "Unless they see something suspicious...";
			}
			return null;
		}
		
		else {
			return "Impressive.";
		}
				

		
	}


}
