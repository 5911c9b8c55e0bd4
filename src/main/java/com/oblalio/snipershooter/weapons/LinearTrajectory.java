/*
 * update puts the pedestrian back on the anchor and restarts the clock. Each updateAndCheckDone
 * then moves the position and the hit circle by the same step, and reports done on reaching the
 * target. A ParachuteHolding sprite is drawn at the pedestrian's position.
 */
package com.oblalio.snipershooter.weapons;

import android.content.Context;

import com.oblalio.gl.GlRenderer;
import com.oblalio.math.Vec2;
import com.oblalio.snipershooter.characters.ParachuteHolding;
import com.oblalio.snipershooter.pedestrian.PersonAppearance;
import com.oblalio.snipershooter.pedestrian.Pedestrian;

/**
 * A trajectory that moves in a straight line from an anchor point to a target
 * point with a constant speed in units per second.
 */
public class LinearTrajectory extends Trajectory {
    private float speedFactor;
	private Vec2 anchor;
    private Vec2 target;

	private Vec2 targetDelta = new Vec2();
	private Vec2 currentDelta = new Vec2();

    private Vec2 step = new Vec2();
	private Vec2 nextPosition = new Vec2();
    private ParachuteHolding ballistic;

	public LinearTrajectory(Context context, GlRenderer world, Direction direc, float scale, float speedFactor,
			Vec2 anchor, Vec2 target) {
        this(context, world, direc, scale, speedFactor, anchor, target, PersonAppearance.st_normal);

	}

    public LinearTrajectory(Context context, GlRenderer world, Direction direc, float scale, float speedFactor,
            Vec2 anchor, Vec2 target, PersonAppearance app) {
        super(direc, scale);
        this.speedFactor = speedFactor;
        this.anchor = anchor;
        this.target = target;
        this.ballistic = new ParachuteHolding(context, world, scale * 1.8f, 0L, app);
    }

	@Override
    public Vec2 computeOffset(float scale) {
        // The offset is the same for every direction; scale 1 gives (0.18, -0.162). The base
        // constructor copies it into offset, which places the hit circle.
        this.result.set(0.17999999f * scale, -0.162f * scale);
	    return this.result;
	}

	@Override
    public void updateTarget(Pedestrian p, Direction d) {
        this.ballistic.draw(p.position, d, this.elapsedTime);
    }

	/**
	 * @see Trajectory#updateAndCheckDone(Pedestrian, long, long)
	 */
	@Override
	public boolean updateAndCheckDone(Pedestrian t, long elapsedTime,
	        long nowTime) {
	    super.updateAndCheckDone(t, elapsedTime, nowTime);
		if (this.isTimedOut(nowTime)) {
			return true;
		} else {
		    Vec2 current = t.position;
		    if (current.equals(this.target)) {
		        return false;
		    } else {
	    		this.targetDelta.set(this.target).subtract(this.anchor);
	    		float targetDistance = this.targetDelta.length();
	    		this.currentDelta.set(current).subtract(this.anchor);
	    		if (this.currentDelta.length() < targetDistance) {
	        		// Dividing by the length of targetDelta makes the step speedFactor units per
	        		// second; speedFactor 0.5 over 20 ms moves 0.01 units toward the target.
	        		this.step.set(this.targetDelta).scale(
                            this.speedFactor * elapsedTime / this.targetDelta.length() / 1000.0f);
	        		this.nextPosition.set(current).add(this.step);
	        		t.position.set(this.nextPosition);
	        		// Moving the hit circle by the same step keeps it at the position plus the
	        		// offset set in update.
	        		t.holder.moveBy(this.step);
	        		return false;
	    		} else {
	    			// Once the distance from the anchor reaches the target's distance, the
	    			// pedestrian snaps onto the target and never ends up past it.
	    			t.position.set(this.target);
	    			return true;
	    		}
		    }
		}
	}

	@Override
	public void update(Pedestrian p, long nowTime) {
	    // This must come before super.update, which places the hit circle from p.position.
	    p.position.set(this.anchor);
	    super.update(p, nowTime);
	}
}
