/*
 * Builds the phone-booth level. It swaps in a silenced aim, then on attach creates seven Bystander
 * figures and two phone-booth pieces. Each figure gets an arrest action, a fallen Soldier body and
 * a flee action, and all share the level scale with no multiplier. All seven figures go into
 * targets, only mobster7 goes into clients, and drawers gets the figures in its own order with the
 * booth pieces near the end. isRunning turns true only once attach has filled these lists.
 */
package com.oblalio.snipershooter.levels.story;

import android.content.Context;

import com.oblalio.math.Vec2;
import com.oblalio.snipershooter.aim.AimController;
import com.oblalio.snipershooter.aim.SilencedAim;
import com.oblalio.snipershooter.render.GameRenderer;
import com.oblalio.snipershooter.levels.Drawer;
import com.oblalio.snipershooter.levels.Level;
import com.oblalio.snipershooter.pedestrian.Bystander;
import com.oblalio.snipershooter.pedestrian.PersonAppearance;
import com.oblalio.snipershooter.pedestrian.PhoneBoothLayer;
import com.oblalio.snipershooter.pedestrian.PhoneBoothWall;
import com.oblalio.snipershooter.weapons.Direction;
import com.oblalio.snipershooter.weapons.DirectedShot;
import com.oblalio.snipershooter.weapons.FlashWeapon;
import com.oblalio.snipershooter.weapons.Pose;
import com.oblalio.snipershooter.weapons.ShotgunWeapon;
import com.oblalio.snipershooter.weapons.Soldier;
import com.oblalio.snipershooter.weapons.TrackingShot;
import com.gun.sniper.free.R;

import java.util.Arrays;

public class HideAndSeekMission extends Level {

	private boolean initialized = false;
	
	public HideAndSeekMission(Context context) {
		super(context);
	}

	@Override
	public float getScaleFactor() {
		return 1f;
	}
	
	@Override
	public Vec2 createOverlay(){
		return new Vec2(0,-0.5f);
	}
	
	// This mission always plays with a silenced aim.
	@Override
	public AimController adjustAim(AimController orig){
		// A controller that is already silenced is returned unchanged, so no second wrapper is
		// built. Otherwise the replacement reuses the original's accelerometer and its maxYaw and
		// maxPitch limits, with this level's canvas.
		if(!orig.silenced){
			return new SilencedAim(context, orig.accelerometer, canvas, orig.maxYaw, orig.maxPitch);
		}
		return orig;
	}
	
	@Override
	public void attach(GameRenderer renderer){
		super.attach(renderer);
		
		// No multiplier is applied here, so every figure uses the level scale as it stands after
		// super.attach.
		float scale = this.scale;
		
		// mobster1 and mobster2 both spawn at (-1.95, -0.9), and their arrest action is a walk
		// east to x = 1.95. They differ only in its speed value, 0.3 against 0.25.
		TrackingShot arrest = new TrackingShot(context, canvas, Direction.east, scale, 0.3f, new Vec2(-1.95f,-0.9f), new Vec2(1.95f, -0.9f));
		Soldier dead = new Soldier(Pose.fallBack, false, true, context, canvas, 0, scale, PersonAppearance.st_normal);
		Bystander mobster1 = new Bystander(scale, new Vec2(-1.95f,-0.9f), arrest, dead, PersonAppearance.st_normal);
		ShotgunWeapon tempShot1 = new ShotgunWeapon(context, canvas, Direction.east, scale, 1.25f, new Vec2(), new Vec2(10, -0.9f));
		mobster1.addToReturnPath(tempShot1);

		TrackingShot arrest2 = new TrackingShot(context, canvas, Direction.east, scale, 0.25f, new Vec2(-1.95f,-0.9f), new Vec2(1.95f, -0.9f));
		Soldier dead2 = new Soldier(Pose.fallBack, false, true, context, canvas, 0, scale, PersonAppearance.st_normal);
		Bystander mobster2 = new Bystander(scale, new Vec2(-1.95f,-0.9f), arrest2, dead2, PersonAppearance.st_normal);
		ShotgunWeapon tempShot2 = new ShotgunWeapon(context, canvas, Direction.east, scale, 1.25f, new Vec2(), new Vec2(10, -0.9f));
		mobster2.addToReturnPath(tempShot2);

		TrackingShot arrest3 = new TrackingShot(context, canvas, Direction.west, scale, 0.25f, new Vec2(1.95f,-0.9f), new Vec2(-1.95f, -0.9f));
		Soldier dead3 = new Soldier(Pose.fallBack, false, true, context, canvas, 0, scale, PersonAppearance.st_normal);
		Bystander mobster3 = new Bystander(scale, new Vec2(1.95f,-0.9f), arrest3, dead3, PersonAppearance.st_normal);
		ShotgunWeapon tempShot3 = new ShotgunWeapon(context, canvas, Direction.west, scale, 1.25f, new Vec2(), new Vec2(-10, -0.9f));
		mobster3.addToReturnPath(tempShot3);

		// mobster4 spawns at x = 2.1, 0.15 right of where its arrest walk starts, on the lower
		// line y = -1.02. That walk runs west from 1.95 to -1.95 at 0.2.
		TrackingShot arrest4 = new TrackingShot(context, canvas, Direction.west, scale, 0.2f, new Vec2(1.95f,-1.02f), new Vec2(-1.95f, -1.02f));
		Soldier dead4 = new Soldier(Pose.fallBack, false, true, context, canvas, 0, scale, PersonAppearance.st_normal);
		Bystander mobster4 = new Bystander(scale, new Vec2(2.1f,-1.02f), arrest4, dead4, PersonAppearance.st_normal);
		ShotgunWeapon tempShot4 = new ShotgunWeapon(context, canvas, Direction.west, scale, 1.25f, new Vec2(), new Vec2(-10, -1.02f));
		mobster4.addToReturnPath(tempShot4);

		// mobster5 and mobster6 stand side by side at x = -0.6 and -0.4 with east and west
		// DirectedShot actions. Their bodies pass true as the second Soldier flag, where the other
		// figures pass false.
		DirectedShot arrest5 = new DirectedShot(Direction.east, scale, context, canvas, 0, scale, PersonAppearance.st_normal);
		Soldier dead5 = new Soldier(Pose.fallBack, true, true, context, canvas, 0, scale, PersonAppearance.st_normal);
		Bystander mobster5 = new Bystander(scale, new Vec2(-0.6f,-0.95f), arrest5, dead5, PersonAppearance.st_normal);
		ShotgunWeapon tempShot5 = new ShotgunWeapon(context, canvas, Direction.east, scale, 1.25f, new Vec2(), new Vec2(10, -0.95f));
		mobster5.addToReturnPath(tempShot5);
		
		DirectedShot arrest6 = new DirectedShot(Direction.west, scale, context, canvas, 0, scale, PersonAppearance.st_normal);
		Soldier dead6 = new Soldier(Pose.fallBack, true, true, context, canvas, 0, scale, PersonAppearance.st_normal);
		Bystander mobster6 = new Bystander(scale, new Vec2(-0.4f,-0.95f), arrest6, dead6, PersonAppearance.st_normal);
		ShotgunWeapon tempShot6 = new ShotgunWeapon(context, canvas, Direction.west, scale, 1.25f, new Vec2(), new Vec2(-10, -0.95f));
		mobster6.addToReturnPath(tempShot6);
	
		// mobster7 stands at x = 0.86, just right of mobphone at 0.79. It is the only figure with
		// a FlashWeapon arrest action and the only one added to clients.
		FlashWeapon arrest7 = new FlashWeapon(Direction.west, scale, context, canvas, PersonAppearance.st_normal);
		Soldier dead7 = new Soldier(Pose.fallBack, false, true, context, canvas, 0, scale, PersonAppearance.st_normal);
		Bystander mobster7 = new Bystander(scale, new Vec2(0.86f, -0.9f), arrest7, dead7, PersonAppearance.st_normal);
		ShotgunWeapon tempShot7 = new ShotgunWeapon(context, canvas, Direction.west, scale, 1.25f, new Vec2(), new Vec2(-10,-0.9f));
		mobster7.addToReturnPath(tempShot7);
		
		// Neither booth piece is added to targets or clients; both appear only in drawers.
		PhoneBoothLayer mobphone = new PhoneBoothLayer(context, canvas, 0.3f, new Vec2(0.79f, -0.872f));
		PhoneBoothWall mobphoneWall = new PhoneBoothWall(context, canvas, 0.29f, new Vec2(-1.27f, -0.49f));
		
		targets.addAll(Arrays.asList(mobster1, mobster2, mobster3, mobster4, mobster5, mobster6, mobster7));
		// The order differs from targets: mobster3 follows mobster7, the two booth pieces come
		// next, and mobster4 is last. The casts give Arrays.asList the single element type Drawer
		// across these mixed classes.
		drawers.addAll(Arrays.asList((Drawer) mobster1, (Drawer) mobster2, (Drawer) mobster5, (Drawer) mobster6,
				(Drawer) mobster7, (Drawer) mobster3, (Drawer) mobphone, (Drawer) mobphoneWall, (Drawer) mobster4));
		clients.add(mobster7);
		
		initialized = true;
	}

	
	@Override
	public boolean isRunning() {
		// False until attach has run to its end, because initialized is set as attach's last step.
		return initialized;
	}

	@Override
	public boolean missedShot() {
		return false;
	}

	@Override
	public String getTitle() {
		return "So we have an international shipment.";
	}

	/**
	 * getEnemyEscapedMessage is not overridden in this class, so the inherited version applies.
	 */
	@Override
	public String getDefaultFailMessage() {
		return "Ya killed the wrong guy!";
	}

	@Override
	public String getFailDescription() {
		return "This guy is an expert in hiding.";
	}

	@Override
	public String getMissionName() {
		return "HIDE AND SEEK ";
	}

	@Override
	public String getTargetName() {
		return "Jason Hide";
	}

	@Override
	public String getIntel() {
		return "A foreign money laundering king is believed to be visiting our city. He has enough influential friends to keep him safe in his home country, but here, he is just flesh.";
	}

	@Override
	public String getObjective() {
		return "Show you can handle an international errand. I'll lend you my silenced sniper.";
	}

	@Override
	public int getBackgroundResource() {
		return R.drawable.phonebooth_1024;
	}

}
