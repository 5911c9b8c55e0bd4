/*
 * Runs a two-stage beret animation over the target: the first animation plays until finished, then
 * the second takes over. The shot does not move the pedestrian and ends only when it times out.
 */
package com.oblalio.snipershooter.weapons;

import android.content.Context;

import com.oblalio.gl.GlRenderer;
import com.oblalio.math.Vec2;
import com.oblalio.snipershooter.characters.AfraidBeretACharacter;
import com.oblalio.snipershooter.characters.AfraidBeretBCharacter;
import com.oblalio.snipershooter.pedestrian.Pedestrian;
import com.oblalio.snipershooter.pedestrian.PersonAppearance;

public class BeretShot extends Trajectory {
	private AfraidBeretACharacter primaryBeret;
    private AfraidBeretBCharacter secondaryBeret;	
    private final Context context;

	public BeretShot(Context c, GlRenderer g, Direction dir, float frameSpeed){
		super(dir, frameSpeed);
		context = c;
		primaryBeret = new AfraidBeretACharacter(c,g, frameSpeed, 0, PersonAppearance.st_beret);
		secondaryBeret = new AfraidBeretBCharacter(c,g, frameSpeed, 0, PersonAppearance.st_beret);
		// Only the first animation is started here; the second waits until updateTarget sees the
		// first one finished.
		primaryBeret.start();
	}
	
	/**
	 * The isRunning check on the second animation keeps the switch from repeating once it has
	 * begun.
	 */
	@Override
	public void updateTarget(Pedestrian p, Direction dir){
		// Switch to the second animation once the first one has finished
		if(primaryBeret.isFinished() && !secondaryBeret.isRunning()){
			primaryBeret.stop();
			secondaryBeret.start();
		}
		
		// Draws the first animation while it runs, otherwise the second.
		if(primaryBeret.isRunning() ){
			primaryBeret.draw(p.position, dir, elapsedTime);
		}else{
			secondaryBeret.draw(p.position, dir, elapsedTime);
		}
	}

	/**
	 * East and west mirror each other: x of 0.26 flips sign and y stays 0.245. Each call returns a
	 * new Vec2.
	 */
	@Override
	public Vec2 getEastOffset() {
		return new Vec2(0.26f, 0.245f);
	}

	@Override
	public Vec2 getWestOffset() {
		return new Vec2(-0.26f, 0.245f);
	}

	/**
	 * The target is left untouched, so only the timeout ends this shot.
	 */
	@Override
	public boolean updateAndCheckDone(Pedestrian target, long elapsedTime, long time) {
		return isTimedOut(time);
	}
	
}
