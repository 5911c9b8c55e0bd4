/*
 * Moves a pedestrian from an anchor toward a target while drawing a JumpingGroundAlt sprite, and
 * sets a ground-pose dying Soldier as its exit. update pins the anchor to the pedestrian's current
 * position and restarts the clock. Each updateAndCheckDone then steps the position and hit circle
 * together. It reports done once the pedestrian's distance from the anchor reaches the target's
 * distance.
 */
package com.oblalio.snipershooter.weapons;

import android.content.Context;

import com.oblalio.gl.GlRenderer;
import com.oblalio.math.Vec2;
import com.oblalio.snipershooter.characters.JumpingGroundAlt;
import com.oblalio.snipershooter.pedestrian.PersonAppearance;
import com.oblalio.snipershooter.pedestrian.Pedestrian;

public class GroundTrajectory extends Trajectory {
    private JumpingGroundAlt walker;
    private Soldier dyingUnit;
    private float speed;
	private Vec2 anchor;
    private Vec2 target;

	private Vec2 targetDelta = new Vec2();
	private Vec2 currentDelta = new Vec2();

    private Vec2 step = new Vec2();
	private Vec2 nextPosition = new Vec2();
    private final float radius;
    private final GlRenderer world;
    private final Context context;

    public GroundTrajectory(Context context, GlRenderer world, Direction direction, float scale, float speed, Vec2 anchor,
            Vec2 target) {
        super(direction, scale);
        this.context = context;
        this.world = world;
        this.radius = scale;
        this.speed = speed;
        this.anchor = anchor;
        this.target = target;
        this.walker = new JumpingGroundAlt(context, world, scale, 0L);
        // The dying soldier gets the same direction-based offset as this trajectory; facing east
        // with scale 2, that is (0.3, -0.64).
        this.dyingUnit = new Soldier(Pose.ground, false, true, context, world, 0L, scale, PersonAppearance.st_beret);
        this.dyingUnit.offset.set(this.computeOffset(scale));
        this.walker.start();
	}

    @Override
    public Vec2 getEastOffset() {
        return new Vec2(0.15f, -0.32f);
    }

    @Override
    public Vec2 getWestOffset() {
        return new Vec2(-0.15f, -0.32f);
    }

	@Override
    public void updateTarget(Pedestrian p, Direction d) {

        this.walker.draw(p.position, d, this.elapsedTime);
    }

	@Override
    public boolean updateAndCheckDone(Pedestrian target, long elapsedTime,
	        long nowTime) {
	    super.updateAndCheckDone(target, elapsedTime, nowTime);
		// The Trajectory constructor leaves lifetime at -1, so this check stays false unless
		// lifetime is changed.
		if (this.isTimedOut(nowTime)) {
			return true;
		} else {
            float sp = this.speed;
            // only move during the first 183 ms
            long dt = System.currentTimeMillis() - this.startTime;
            float dh = 0;
            if (dt < 183) {
                dh = 1.4f * this.speed;

            }
		    Vec2 current = target.position;
		    if (current.equals(this.target)) {
		        return false;
		    } else {
	    		this.targetDelta.set(this.target).subtract(this.anchor);
	    		float targetDistance = this.targetDelta.length();
	    		this.currentDelta.set(current).subtract(this.anchor);

	    		if (this.currentDelta.length() < targetDistance) {
	        		// The step has length dh times the elapsed seconds, along the line from anchor
	        		// to target. Speed 1 gives dh 1.4, so 16 ms moves 0.0224 units. Outside the
	        		// window dh is 0, so the step is zero.
	        		this.step.set(this.targetDelta).scale(
                            dh * elapsedTime / this.targetDelta.length() / 1000.0f);
                    this.nextPosition.set(current).add(this.step);
                    // The pedestrian's position becomes this reused nextPosition vector, so later
                    // calls update it in place.
                    target.position = this.nextPosition;
                    target.holder.moveBy(this.step);
	    		} else {
                    // reached or passed the target
	    			Vec2 pos = this.target;
                    return true;
	    		}
	    		return false;
		    }
		}
	}

	@Override
	public void update(Pedestrian p, long nowTime) {
	    // anchor is the vector given to the constructor, so this overwrites that object with the
	    // starting position.
	    this.anchor.set(p.position);
	    p.exit = this.dyingUnit;
	    super.update(p, nowTime);
	}
}
