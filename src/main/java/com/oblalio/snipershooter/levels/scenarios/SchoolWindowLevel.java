/*
 * Builds a level around one client Bystander, primaryWindow, plus six smaller Bystanders that are
 * only drawn and targeted. Each one starts with a TrackingShot heading east to x 1.95 and has a
 * second weapon on its return path. attach fills the inherited drawers, targets and clients lists
 * and then sets isDone, which isRunning reports. anyEnemyEscaped replaces the base check with a
 * rule based only on time and on whether primaryWindow is out of bounds.
 */
package com.oblalio.snipershooter.levels.scenarios;

import android.content.Context;

import com.oblalio.math.Vec2;
import com.oblalio.snipershooter.weapons.PistolWeapon;
import com.oblalio.snipershooter.weapons.ShotgunWeapon;
import com.oblalio.snipershooter.weapons.Soldier;
import com.oblalio.snipershooter.weapons.TrackingShot;
import com.oblalio.snipershooter.weapons.Pose;
import com.oblalio.snipershooter.weapons.Direction;
import com.oblalio.snipershooter.pedestrian.Bystander;
import com.oblalio.snipershooter.pedestrian.PersonAppearance;
import com.oblalio.snipershooter.levels.Level;
import com.oblalio.snipershooter.render.GameRenderer;
import com.gun.sniper.free.R;

import java.util.Arrays;

public class SchoolWindowLevel extends Level {

	public SchoolWindowLevel(Context ctxt) {
		super(ctxt);
	
	}
	
	
	/**
	 * The only client in this level, and the one bystander that anyEnemyEscaped checks.
	 */
	private Bystander primaryWindow;
	private boolean isDone;
	
	{
		isDone = false;
	}
	/**
	 * Only gameTime is compared. The result is true only when gameTime exceeds 500 and
	 * isOutOfBounds accepts primaryWindow.
	 */
	@Override
	public boolean anyEnemyEscaped(long frameTime, long gameTime){
	        // For example, gameTime 400 gives false even when primaryWindow is already out of
	        // bounds.
	        if(gameTime > 500 && isOutOfBounds(primaryWindow))
	                return true;
	        return false;
	}
	@Override
	public void attach(GameRenderer gameRenderer) {
		final float windowsSize = 0.6f;
		// bilSize is 0.6 of scale, for example 1.2 for scale 2.0. The six extras use it, while
		// primaryWindow uses scale itself.
		final float bilSize = windowsSize * scale;
		
		super.attach(gameRenderer);
		
		// primaryWindow's TrackingShot runs from its own start at x -1.78 to x 1.95, keeping y at
		// -0.7.
		primaryWindow = new Bystander(scale, new Vec2(-1.78f, -0.7f), new TrackingShot(context, canvas, Direction.east, scale, 0.1f, new Vec2(-1.78f, -0.7f), new Vec2(1.95f, -0.7f)),
				new Soldier(Pose.knee, false, true, context, canvas, 0, scale, PersonAppearance.st_normal), PersonAppearance.st_normal);
		// The return path adds a shotgun from the same start point out to x 10.0 on the same y.
		primaryWindow.addToReturnPath(new ShotgunWeapon(context, canvas, Direction.east, scale, 1.2f, new Vec2(-1.78f, -0.7f), new Vec2(10.0f, -0.7f)));
		
		// Other people walking past the window
		Bystander p2 = new Bystander(bilSize, new Vec2(-1.9f, -0.8f), new TrackingShot(context, canvas, Direction.east, bilSize, 0.1f, new Vec2(-1.9f, -0.8f), new Vec2(1.95f, -0.8f)),
				new Soldier(Pose.knee, false, true, context, canvas, 0, scale, PersonAppearance.st_normal), PersonAppearance.st_normal);
		// Each extra's Soldier is built with scale rather than bilSize. The extras alternate
		// between a pistol heading west to x -10.0 and a shotgun heading east to x 10.0 on their
		// return paths.
		p2.addToReturnPath(new PistolWeapon(context, canvas, Direction.west, bilSize, 0.8f, new Vec2(-1.9f, -0.8f), new Vec2(-10.0f, -0.8f)));
		// Each extra goes into drawers and targets but never into clients.
		drawers.add(p2); targets.add(p2);
		
		// Reassigning p2 only replaces the local reference, and the lists keep every earlier
		// bystander. Start x moves left by 0.1 per extra, from -1.9 to -2.5, and y stays between
		// -0.8 and -0.7.
		p2 = new Bystander(bilSize, new Vec2(-2.0f, -0.7f), new TrackingShot(context, canvas, Direction.east, bilSize, 0.1f, new Vec2(-2.0f, -0.7f), new Vec2(1.95f, -0.7f)),
				new Soldier(Pose.knee, false, true, context, canvas, 0, scale, PersonAppearance.st_normal), PersonAppearance.st_normal);
		p2.addToReturnPath(new ShotgunWeapon(context, canvas, Direction.east, bilSize, 0.8f, new Vec2(-2.0f, -0.7f), new Vec2(10.0f, -0.7f)));
		drawers.add(p2); targets.add(p2);
		
		p2 = new Bystander(bilSize, new Vec2(-2.1f, -0.8f), new TrackingShot(context, canvas, Direction.east, bilSize, 0.1f, new Vec2(-2.1f, -0.8f), new Vec2(1.95f, -0.8f)),
				new Soldier(Pose.knee, false, true, context, canvas, 0, scale, PersonAppearance.st_normal), PersonAppearance.st_normal);
		p2.addToReturnPath(new PistolWeapon(context, canvas, Direction.west, bilSize, 0.8f, new Vec2(-2.1f, -0.8f), new Vec2(-10.0f, -0.8f)));
		drawers.add(p2); targets.add(p2);
		
		p2 = new Bystander(bilSize, new Vec2(-2.2f, -0.75f), new TrackingShot(context, canvas, Direction.east, bilSize, 0.1f, new Vec2(-2.2f, -0.75f), new Vec2(1.95f, -0.75f)),
				new Soldier(Pose.knee, false, true, context, canvas, 0, scale, PersonAppearance.st_normal), PersonAppearance.st_normal);
		p2.addToReturnPath(new ShotgunWeapon(context, canvas, Direction.east, bilSize, 0.8f, new Vec2(-2.2f, -0.75f), new Vec2(10.0f, -0.75f)));
		drawers.add(p2); targets.add(p2);
		
		p2 = new Bystander(bilSize, new Vec2(-2.3f, -0.7f), new TrackingShot(context, canvas, Direction.east, bilSize, 0.1f, new Vec2(-2.3f, -0.7f), new Vec2(1.95f, -0.7f)),
				new Soldier(Pose.knee, false, true, context, canvas, 0, scale, PersonAppearance.st_normal), PersonAppearance.st_normal);
		p2.addToReturnPath(new PistolWeapon(context, canvas, Direction.west, bilSize, 0.8f, new Vec2(-2.3f, -0.7f), new Vec2(-10.0f, -0.7f)));
		drawers.add(p2); targets.add(p2);
		
		p2 = new Bystander(bilSize, new Vec2(-2.4f, -0.75f), new TrackingShot(context, canvas, Direction.east, bilSize, 0.1f, new Vec2(-2.4f, -0.75f), new Vec2(1.95f, -0.75f)),
				new Soldier(Pose.knee, false, true, context, canvas, 0, scale, PersonAppearance.st_normal), PersonAppearance.st_normal);
		p2.addToReturnPath(new ShotgunWeapon(context, canvas, Direction.east, bilSize, 0.8f, new Vec2(-2.4f, -0.75f), new Vec2(10.0f, -0.75f)));
		drawers.add(p2); targets.add(p2);
		
		p2 = new Bystander(bilSize, new Vec2(-2.5f, -0.8f), new TrackingShot(context, canvas, Direction.east, bilSize, 0.1f, new Vec2(-2.5f, -0.8f), new Vec2(1.95f, -0.8f)),
				new Soldier(Pose.knee, false, true, context, canvas, 0, scale, PersonAppearance.st_normal), PersonAppearance.st_normal);
		p2.addToReturnPath(new PistolWeapon(context, canvas, Direction.west, bilSize, 0.8f, new Vec2(-2.5f, -0.8f), new Vec2(-10.0f, -0.8f)));
		drawers.add(p2); targets.add(p2);
		
		// primaryWindow is added after the six extras, so it comes last in both targets and
		// drawers.
		targets.add(primaryWindow);
		drawers.addAll(Arrays.asList(primaryWindow));
		
		
		// The only entry added to clients.
		clients.add(primaryWindow);
		
		// Set after every list is filled, so isRunning reports true only once the scene is
		// complete.
		isDone = true;
	}

	@Override
	public int getBackgroundResource() {
		return R.drawable.window_1024;
	}

	@Override
	public boolean isRunning() {
		return isDone;
	}

	@Override
	public String getTitle() {
		return "Job done!";
	}

	@Override
	public String getClientKilledMessage() {
		// This level returns an empty string here.
		return "";
	}

	@Override
	public String getKilledClientMessage() {
		// This level also returns an empty string here.
		return "";
	}

	@Override
	public String getEnemyEscapedMessage() {
		return "The fraudster escaped!";
	}
	
	@Override
	public String getInnocentKilledMessage() {
		return "Don't ever do that!";
	}

	@Override
	public String getDefaultFailMessage() {
		return "The fraudster escaped!";
	}

	@Override
	public String getFailDescription() {
		return "It's not that difficult!";
	}

	@Override
	public String getMissionName() {
		return "Sunny school day";
	}

	@Override
	public String getTargetName() {
		return "Fred the teacher";
	}

	@Override
	public String getIntel() {
		return "All town kids think that the Earth is flat, thanks to this guy. He bought his diploma on the internet.";
	}

	@Override
	public String getObjective() {
		return "Fire him, literally. He'll be on a school tour with his class.";
	}

	@Override
	public float getScaleFactor() {
		return 1.4f;
	}

	@Override
	public Vec2 createOverlay() {
		return new Vec2(0.0f, -0.5f);
	}

}
