/*
 * Builds a one-target street level: attach creates nine bystanders and a prankster, each given a
 * start point, a first action, a Soldier and an exit action, and registers them with the inherited
 * targets, drawers and clients lists along with the booth, wall and overlay pieces. Each update
 * then switches the overlay pieces on or off from how long ago the prankster was last right of x =
 * -0.81 and from what he is doing now. attach must run before update, because update reads victim
 * and the overlay fields that only attach assigns. isRunning reports true once attach has
 * finished.
 */
package com.oblalio.snipershooter.level.scenario;

import android.content.Context;

import com.oblalio.math.Vec2;
import com.oblalio.snipershooter.aim.AimController;
import com.oblalio.snipershooter.aim.SilencedAim;
import com.oblalio.snipershooter.render.GameRenderer;
import com.oblalio.snipershooter.levels.Level;
import com.oblalio.snipershooter.pedestrian.Bystander;
import com.oblalio.snipershooter.pedestrian.PersonAppearance;
import com.oblalio.snipershooter.pedestrian.PhoneBoothLayer;
import com.oblalio.snipershooter.pedestrian.PhoneBoothWall;
import com.oblalio.snipershooter.pedestrian.SupermanHud;
import com.oblalio.snipershooter.pedestrian.SupermanPanel;
import com.oblalio.snipershooter.pedestrian.SupermanSidebar;
import com.oblalio.snipershooter.weapons.Direction;
import com.oblalio.snipershooter.weapons.DirectedShot;
import com.oblalio.snipershooter.weapons.GrenadeWeapon;
import com.oblalio.snipershooter.weapons.Pose;
import com.oblalio.snipershooter.weapons.PistolWeapon;
import com.oblalio.snipershooter.weapons.ShotgunWeapon;
import com.oblalio.snipershooter.weapons.Soldier;
import com.oblalio.snipershooter.weapons.TrackingShot;
import com.gun.sniper.free.R;

import java.util.Arrays;

public class PhoneBoothLevel extends Level {
	/**
	 * Stays false until the last step of attach; isRunning returns it.
	 */
	private boolean setupDone = false;
	/**
	 * Wall-clock milliseconds of the last update in which the victim's x was above -0.81. It
	 * starts at 0, so until the first such update the elapsed time is huge and both timed overlays
	 * stay hidden.
	 */
	private long lastTouchTime;
	/**
	 * Refers to the same object as the prankster built in attach; update reads its position,
	 * movement and current action.
	 */
	private Bystander victim;
	private SupermanHud supermanHud;
	private SupermanPanel supermanPanel;
	private SupermanSidebar supermanSidebar;
	
	
	public PhoneBoothLevel(Context context) {
		super(context);
	}
	
	@Override
	public float getScaleFactor() {
		return 1.5f;
	}
	
	@Override
	public Vec2 createOverlay() {
		return new Vec2(0.0f, -0.5f);
	}
	@Override
	public AimController adjustAim(AimController aim) {
		// Levels run with a silenced aim: an unsilenced one is replaced by a SilencedAim built
		// from the same accelerometer and yaw and pitch limits, while a silenced one is returned
		// unchanged.
		if(!aim.silenced)
			aim = new SilencedAim(context, aim.accelerometer, canvas, aim.maxYaw, aim.maxPitch);
		return aim;
	}
	
	@Override
	public void update(long frameTime, long gameTime) {
		super.update(frameTime, gameTime);
		// Timing uses the system clock, not frameTime or gameTime, so the windows below are
		// measured in real milliseconds.
		long currentTime = System.currentTimeMillis();
		// While the victim stays right of -0.81 the stamp is refreshed every update, keeping the
		// elapsed time near 0; it only grows once x falls to -0.81 or less, as at his start point
		// of -0.83.
		if(victim.position.x > -0.81)
			lastTouchTime = currentTime;
		if(victim.isMoving()){
			// For example, 1000 ms after the victim drops back past -0.81 the right sidebar shows,
			// and at 2300 ms it hides again.
			if(currentTime - lastTouchTime > 500 && currentTime - lastTouchTime < 2200)
				supermanSidebar.rightHidden = false;
			else
				supermanSidebar.rightHidden = true;
			// The hat window (450 to 2250 ms) opens 50 ms before the sidebar window and closes 50
			// ms after it.
			if(currentTime - lastTouchTime > 450 && currentTime - lastTouchTime < 2250)
				supermanHud.hatVisible = true;
			else
				supermanHud.hatVisible = false;
			
		}else{
			// Once the victim stops, his exit action gets blood only if he stopped right of -0.6.
			if(victim.position.x > -0.6)
				victim.exit.hasBlood = true;
			// If he stops while the right sidebar is showing, he is taken out of the drawers list.
			// leftHidden is set here and is never set back to false in this class.
			if(!supermanSidebar.rightHidden)
				drawers.remove(victim);
			supermanSidebar.leftHidden =true;
		}
		// The panel shows only while the victim's current action is a ShotgunWeapon or
		// PistolWeapon, such as the shotgun exit added in attach.
		if(victim.current instanceof ShotgunWeapon || victim.current instanceof PistolWeapon)
			supermanPanel.hidden = false;
		else
			supermanPanel.hidden = true;
		
		
	}
	
	
	
	@Override
	public void attach(GameRenderer gameRenderer) {
		super.attach(gameRenderer);
		float scale = this.scale;

		// b1 to b5 each cross the street with a TrackingShot between x values near ±1.95 at speeds
		// from 0.2 to 0.3, then leave by a ShotgunWeapon heading to x = ±10 on the same row.
		Bystander b1 = new Bystander(scale, new Vec2(-1.95f, -0.9f), new TrackingShot(context, canvas, Direction.east, scale, 0.3f, new Vec2(-1.95f, -0.9f), new Vec2(1.95f, -0.9f)), new Soldier(Pose.fallBack, false, true, context, canvas, 0L, scale, PersonAppearance.st_normal), PersonAppearance.st_normal);
		b1.addToReturnPath(new ShotgunWeapon(context, canvas, Direction.east, scale, 1.25f, new Vec2(), new Vec2(10.0f, -0.9f)));
		Bystander b2 = new Bystander(scale, new Vec2(-1.95f, -0.9f), new TrackingShot(context, canvas, Direction.east, scale, 0.25f, new Vec2(-1.95f, -0.9f), new Vec2(1.95f, -0.9f)), new Soldier(Pose.fallBack, false, true, context, canvas, 0L, scale, PersonAppearance.st_normal), PersonAppearance.st_normal);
		b2.addToReturnPath(new ShotgunWeapon(context, canvas, Direction.east, scale, 1.25f, new Vec2(), new Vec2(10.0f, -0.9f)));
		Bystander b3 = new Bystander(scale, new Vec2(1.95f, -0.9f), new TrackingShot(context, canvas, Direction.west, scale, 0.25f, new Vec2(1.95f, -0.9f), new Vec2(-1.95f, -0.9f)), new Soldier(Pose.fallBack, false, true, context, canvas, 0L, scale, PersonAppearance.st_normal), PersonAppearance.st_normal);
		b3.addToReturnPath(new ShotgunWeapon(context, canvas, Direction.west, scale, 1.25f, new Vec2(), new Vec2(-10.0f, -0.9f)));
		Bystander b4 = new Bystander(scale, new Vec2(2.1f, -1.02f), new TrackingShot(context, canvas, Direction.west, scale, 0.2f, new Vec2(1.95f, -1.02f), new Vec2(-1.95f, -1.02f)), new Soldier(Pose.fallBack, false, true, context, canvas, 0L, scale, PersonAppearance.st_normal), PersonAppearance.st_normal);
		b4.addToReturnPath(new ShotgunWeapon(context, canvas, Direction.west, scale, 1.25f, new Vec2(), new Vec2(-10.0f, -1.02f)));
		Bystander b5 = new Bystander(scale, new Vec2(-1.85f, -1.02f), new TrackingShot(context, canvas, Direction.east, scale, 0.2f, new Vec2(-1.85f, -1.02f), new Vec2(1.95f, -1.02f)), new Soldier(Pose.fallBack, false, true, context, canvas, 0L, scale, PersonAppearance.st_normal), PersonAppearance.st_normal);
		b5.addToReturnPath(new ShotgunWeapon(context, canvas, Direction.east, scale, 1.0f, new Vec2(), new Vec2(10.0f, -1.02f)));
		
		
		// b6 to b9 start near the middle at y = -0.95 with a DirectedShot; their Soldier gets true
		// as its second flag, unlike b1 to b5.
		Bystander b6 = new Bystander(scale, new Vec2(-0.5f, -0.95f), new DirectedShot(Direction.east, scale, context, canvas, 0L, scale, PersonAppearance.st_normal), new Soldier(Pose.fallBack, true, true, context, canvas, 0L, scale, PersonAppearance.st_normal), PersonAppearance.st_normal);
		b6.addToReturnPath(new ShotgunWeapon(context, canvas, Direction.east, scale, 1.25f, new Vec2(), new Vec2(10.0f, -0.95f)));
		Bystander b7 = new Bystander(scale, new Vec2(-0.3f, -0.95f), new DirectedShot(Direction.west, scale, context, canvas, 0L, scale, PersonAppearance.st_normal), new Soldier(Pose.fallBack, true, true, context, canvas, 0L, scale, PersonAppearance.st_normal), PersonAppearance.st_normal);
		b7.addToReturnPath(new ShotgunWeapon(context, canvas, Direction.west, scale, 1.25f, new Vec2(), new Vec2(-10.0f, -0.95f)));
		Bystander b8 = new Bystander(scale, new Vec2(0.35f, -0.95f), new DirectedShot(Direction.east, scale, context, canvas, 0L, scale, PersonAppearance.st_normal), new Soldier(Pose.fallBack, true, true, context, canvas, 0L, scale, PersonAppearance.st_normal), PersonAppearance.st_normal);
		b8.addToReturnPath(new ShotgunWeapon(context, canvas, Direction.east, scale, 1.25f, new Vec2(), new Vec2(10.0f, -0.95f)));
		Bystander b9 = new Bystander(scale, new Vec2(0.55f, -0.95f), new DirectedShot(Direction.west, scale, context, canvas, 0L, scale, PersonAppearance.st_normal), new Soldier(Pose.fallBack, true, true, context, canvas, 0L, scale, PersonAppearance.st_normal), PersonAppearance.st_normal);
		b9.addToReturnPath(new ShotgunWeapon(context, canvas, Direction.west, scale, 1.25f, new Vec2(), new Vec2(-10.0f, -0.95f)));
		
		Soldier pranksterSoldier = new Soldier(Pose.knee, false, true, context, canvas, 0L, scale, PersonAppearance.st_normal);
		// The prankster's Soldier has death and blood turned off.
		pranksterSoldier.hasDeath = false;
		pranksterSoldier.hasBlood = false;
		// Starts at y = -1.02 + 0.02 = -1.0 with a GrenadeWeapon given 2500.
		Bystander prankster = new Bystander(scale, new Vec2(-0.83f, -1.02f + 0.02f), new GrenadeWeapon(Direction.west, scale, context, canvas, 0L, scale, 2500, PersonAppearance.st_normal), pranksterSoldier, PersonAppearance.st_normal);
		victim = prankster;
		prankster.addToReturnPath(new ShotgunWeapon(context, canvas, Direction.east, scale, 1.2f, new Vec2(), new Vec2(10.0f, -1.02f), PersonAppearance.st_normal));
		// Path: walk from -0.83 to -0.4, a GrenadeWeapon given 500, then walk back to -0.83; his
		// exit runs east to x = 10.
		prankster.addToPath(new TrackingShot(context, canvas, Direction.east, scale, 0.3f, new Vec2(-0.83f, -1.02f + 0.02f), new Vec2(-0.4f, -1.02f), PersonAppearance.st_normal));
		prankster.addToPath(new GrenadeWeapon(Direction.east, scale, context, canvas, 0L, scale, 500, PersonAppearance.st_normal));
		prankster.addToPath(new TrackingShot(context, canvas, Direction.west, scale, 0.3f, new Vec2(-0.4f, -1.02f), new Vec2(-0.83f, -1.02f + 0.02f), PersonAppearance.st_normal));
		
		// The booth sits at x = 0.79, mirroring the overlay pieces at -0.79, all at scale 0.3 and
		// y = -0.872.
		PhoneBoothLayer b = new PhoneBoothLayer(context, canvas, 0.3f, new Vec2(0.79f, -0.872f));
		supermanHud = new SupermanHud(context, canvas, 0.3f, new Vec2(-0.79f, -0.872f));
		supermanHud.hatVisible = false;
		supermanPanel = new SupermanPanel(context, canvas, 0.3f, new Vec2(-0.79f, -0.872f));
		supermanSidebar = new SupermanSidebar(context, canvas, 0.3f, new Vec2(-0.79f, -0.872f));
		supermanSidebar.rightHidden = true;
		supermanSidebar.leftHidden = false;
		PhoneBoothWall w = new PhoneBoothWall(context, canvas, 0.29f, new Vec2(-1.27f, -0.49f));
		// Ten targets, the prankster plus all nine bystanders.
		targets.addAll(Arrays.asList(prankster, b1, b2, b3, b4, b5, b6, b7, b8, b9));
		// The victim is placed between the hat and the sidebar here; update may later remove him
		// from this list.
		drawers.addAll(Arrays.asList(b1, b2, b6, b7, b8, b9, b3, b, supermanHud, prankster, supermanSidebar, supermanPanel, w, b4, b5));

		// Only the prankster is registered as a client.
		clients.add(prankster);
		
		// Set last, so isRunning stays false until every list above is filled.
		setupDone = true;	
	}
	/**
	 * HUD Elements
	 */
	@Override
	public boolean missedShot() {
		// This level never counts a shot as missed.
		return false;
	}
	@Override
	public String getDefaultFailMessage() {
		return "Ya killed the wrong guy!";
	}
	@Override
	public String getFailDescription() {
		return "He is getting in and out.";
	}
	@Override
	public String getMissionName() {
		return "THE RING ";
	}
	@Override
	public String getTargetName() {
		return "Frank Nuts";
	}
	@Override
	public String getIntel() {
		return "This guy thinks it is fun to call random people and kill them after 7 days.";
	}
	@Override
	public String getObjective() {
		return "Kill the prankster.";
	}
	@Override
	public String getTitle() {
		return "He will be better understood now.";
	}
	@Override
	public int getBackgroundResource() {
		return R.drawable.phonebooth_1024;
	}
	@Override
	public boolean isRunning() {
		return setupDone;
	}
}
