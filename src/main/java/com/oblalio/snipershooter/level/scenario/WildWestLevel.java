/*
 * Builds a heliport scene with one marked target, the cowboy, and four other figures, all sharing
 * one height and the line y = 0.62. attach registers every figure as a target and a drawer, adds
 * only the cowboy as a client, and marks the level initialized as its last step. Each frame,
 * update runs the base update, then records an escape loss if the cowboy has reached x = -0.1 once
 * gameTime exceeds 5000. drawTarget paints the heliport layer that attach creates.
 */
package com.oblalio.snipershooter.level.scenario;

import static com.oblalio.snipershooter.pedestrian.PersonAppearance.st_country;
import static com.oblalio.snipershooter.pedestrian.PersonAppearance.st_normal;

import android.content.Context;

import com.oblalio.math.Vec2;
import com.oblalio.snipershooter.render.GameRenderer;
import com.oblalio.snipershooter.weapons.Direction;
import com.oblalio.snipershooter.weapons.DirectedShot;
import com.oblalio.snipershooter.weapons.GrenadeWeapon;
import com.oblalio.snipershooter.weapons.PistolWeapon;
import com.oblalio.snipershooter.weapons.Pose;
import com.oblalio.snipershooter.weapons.ShotgunWeapon;
import com.oblalio.snipershooter.weapons.Soldier;
import com.oblalio.snipershooter.weapons.TrackingShot;
import com.oblalio.snipershooter.pedestrian.Bystander;
import com.oblalio.snipershooter.pedestrian.HeliportLayer;
import com.oblalio.snipershooter.levels.ShotResult;
import com.oblalio.snipershooter.levels.Level;
import com.gun.sniper.free.R;

public class WildWestLevel extends Level {

	/**
	 * Null until attach runs; update reads it only once initialized is true.
	 */
	Bystander cowboy;
	/**
	 * Created in attach and drawn by drawTarget, so drawing relies on attach having run first.
	 */
	HeliportLayer arena;
	
	private boolean initialized = false;

	public WildWestLevel(Context context) {
		super(context);
	}

	@Override
	public float getScaleFactor() {
		return 1.6f;
	}

	@Override
	public Vec2 createOverlay() {
		// Returns a new vector (-0.5, 0.6) on each call.
		return new Vec2(-0.5f, 0.6f);
	}
	
	@Override
	public void attach(GameRenderer renderer) {
		super.attach(renderer);
		
		// All five figures share this height and stand on y = 0.62.
		float enemyHeight = 0.5f * scale;
		arena = new HeliportLayer(context, canvas);
		
		// The cowboy walks east from x = -1.4 to 0.15, so he crosses the escape line at x = -0.1
		// in update before reaching his end point.
		TrackingShot cowboyWalk = new TrackingShot(context, canvas, Direction.east, enemyHeight, 0.18f, new Vec2(-1.4f, 0.62f), new Vec2(0.15f, 0.62f), st_country);
		Soldier cowboyDeath = new Soldier(Pose.fallBack, false, true, context, canvas, 0, enemyHeight, st_country);
		cowboy = new Bystander(enemyHeight, new Vec2(-1.4f, 0.62f), cowboyWalk, cowboyDeath, st_country);
		// Only the cowboy gets a forward path step, a grenade step, in addition to a shotgun
		// return leg over the same span from -1.4 to 0.15.
		cowboy.addToPath(new GrenadeWeapon(Direction.east, enemyHeight, context, canvas, 0, enemyHeight, st_country));
		cowboy.addToReturnPath(new ShotgunWeapon(context, canvas, Direction.east, enemyHeight, 0.75f, new Vec2(-1.4f, 0.62f), new Vec2(0.15f, 0.62f), st_country));
		drawers.add(cowboy);
		
		targets.add(cowboy);
		// The cowboy is the only figure in clients.
		clients.add(cowboy);
		
		// Built through the factory from two points, a direction, a death animation and a last
		// argument of 0.11; it runs from (-0.85, 0.62) to (-0.3, 0.62).
		Bystander enemy0 = Bystander.createTracking(new Vec2(-0.85f, 0.62f), new Vec2(-0.3f, 0.62f), Direction.west, enemyHeight,
											new Soldier(Pose.fallBack, false, true, context, canvas, 0, enemyHeight, st_normal),
											context, canvas, st_normal, 0.11f);
		// Every return leg in this level ends at (0.15, 0.62), the cowboy's end point.
		enemy0.addToReturnPath(new ShotgunWeapon(context, canvas, Direction.east, enemyHeight, 0.6f, new Vec2(-0.85f, 0.62f), new Vec2(0.15f, 0.62f)));
		drawers.add(enemy0);
		targets.add(enemy0);

		// Runs from (-0.6, 0.62) to (-1.4, 0.62) with 0.18 as its last argument, and its return
		// leg uses a pistol instead of a shotgun.
		Bystander enemy1 = Bystander.createTracking(new Vec2(-0.6f, 0.62f), new Vec2(-1.4f, 0.62f), Direction.east, enemyHeight,
											new Soldier(Pose.fallBack, false, true, context, canvas, 0, enemyHeight, st_normal),
											context, canvas, st_normal, 0.18f);
		enemy1.addToReturnPath(new PistolWeapon(context, canvas, Direction.east, enemyHeight, 0.7f, new Vec2(-1.4f, 0.62f), new Vec2(0.15f, 0.62f)));
		drawers.add(enemy1);
		targets.add(enemy1);
		
		DirectedShot enemy2Shot = new DirectedShot(Direction.east, enemyHeight, context, canvas, 0, enemyHeight, st_normal);
		Soldier enemy2Death = new Soldier(Pose.fallBack, false, true, context, canvas, 0, enemyHeight, st_normal);
		// enemy2 and enemy3 stand at x = -1.1 and -1.0 with directed shots facing east and west
		// respectively.
		Bystander enemy2 = new Bystander(enemyHeight, new Vec2(-1.1f, 0.62f), enemy2Shot, enemy2Death, st_normal);
		enemy2.addToReturnPath(new ShotgunWeapon(context, canvas, Direction.east, enemyHeight, 0.8f, new Vec2(-1.1f, 0.62f), new Vec2(0.15f, 0.62f)));
		drawers.add(enemy2);
		targets.add(enemy2);
		
		DirectedShot enemy3Shot = new DirectedShot(Direction.west, enemyHeight, context, canvas, 0, enemyHeight, st_normal);
		Soldier enemy3Death = new Soldier(Pose.fallBack, false, true, context, canvas, 0, enemyHeight, st_normal);
		Bystander enemy3 = new Bystander(enemyHeight, new Vec2(-1.0f, 0.62f), enemy3Shot, enemy3Death, st_normal);
		enemy3.addToReturnPath(new PistolWeapon(context, canvas, Direction.east, enemyHeight, 0.7f, new Vec2(-1.0f, 0.62f), new Vec2(0.15f, 0.62f)));
		drawers.add(enemy3);
		targets.add(enemy3);
		
		initialized= true;
	}

	@Override
	public String getTitle() {
		return "Well done!";
	}

	@Override
	public String getDefaultFailMessage() {
		return "Don't let him escape!";
	}
	
	@Override
	public String getEnemyEscapedMessage() {
		return "Don't let him escape!";
	}	

	@Override
	public String getFailDescription() {
		return "Look for a cowboy!";
	}

	@Override
	public String getMissionName() {
		return "Wild Wild West";
	}

	@Override
	public String getTargetName() {
		return "Patrick Party";
	}

	@Override
	public String getIntel() {
		return "The most wanted western outlaw was spotted on a rooftop. Take him down.";
	}
	
	@Override
	public String getObjective() {
		return "Kill the cowboy.";
	}

	@Override
	public int getBackgroundResource() {
		return R.drawable.heliport_1024;
	}
	
	
	@Override
	public void update(long frameTime, long gameTime) {
		// The base update runs before the escape check, which then reads cowboy.position as it
		// stands after that call.
		super.update(frameTime, gameTime);
		// All three must hold: gameTime above 5000, no result yet so an earlier outcome is never
		// overwritten, and attach finished so cowboy is not null.
		if(gameTime > 5000 && result == ShotResult.r_unknown && initialized) {
			// the level is lost once the cowboy has run past x = -0.1
			if(cowboy.position.x >= - 0.1f)
				result = ShotResult.r_lose_enemyEscaped;
		}
	}
	
	@Override
	protected void drawTarget() {
		// Draws the heliport layer onto the level canvas.
		arena.draw(canvas);
	}
	
	@Override
	public boolean isRunning() {
		// Stays false until attach finishes, because initialized is set as its final step.
		return initialized;
	}
	
	@Override
	public long getDuration() {
		// Returns a constant 2500 regardless of level state.
		return 2500;
	}	
}
