/*
 * Acts as a parachuting AK-47 soldier that moves from the anchor toward the target while it is
 * drawn. updateTarget draws a started ParachuteDying sprite at the pedestrian, then moves the
 * position and hit circle by one step. Because it replaces Soldier's drawing, the inherited dying,
 * hit and blood sprites are not drawn here.
 */
package com.oblalio.snipershooter.weapons;

import android.content.Context;

import com.oblalio.gl.GlRenderer;
import com.oblalio.math.Vec2;
import com.oblalio.snipershooter.characters.ParachuteDying;
import com.oblalio.snipershooter.pedestrian.PersonAppearance;
import com.oblalio.snipershooter.pedestrian.Pedestrian;

/**
 * A trajectory that moves in a straight line from an anchor point to a target
 * point with a constant speed in units per second.
 */
public class ParashooterUnit extends Soldier {
    private float speed;
    private Vec2 anchor;
    private Vec2 target;

	private Vec2 targetDelta = new Vec2();
	private Vec2 currentDelta = new Vec2();

	private Vec2 step = new Vec2();
	private Vec2 nextPosition = new Vec2();

	private ParachuteDying gun;

	public ParashooterUnit(Context context, GlRenderer world, Direction direc, float scale, float speed,
			Vec2 anchor, Vec2 target) {
		this(context, world, direc, scale, speed, anchor, target, PersonAppearance.st_normal);
	}

	public ParashooterUnit(Context context, GlRenderer world, Direction direc, float scale, float speed,
					 Vec2 anchor, Vec2 target, PersonAppearance app) {
		// The parashooter pose has no case in Soldier's switch, so the base class builds a
		// DyingKnees animation. With these flags, no fall sprite or blood sprite is created.
		super(Pose.parashooter, false, false,  context, world, 0L, (scale * 1.8f), PersonAppearance.st_ak47);
		this.speed = speed;
		this.anchor = anchor;
		this.target = target;
		this.gun = new ParachuteDying(context, world, scale * 1.8f, 0, PersonAppearance.st_ak47);

		this.gun.start();
	}

	@Override
    public void updateTarget(Pedestrian t, Direction d) {

		this.gun.draw(t.position, d, this.elapsedTime);
		Vec2 current = t.position;
        if (current.equals(this.target)) {
		} else {
    		this.targetDelta.set(this.target).subtract(this.anchor);
    		float targetDistance = this.targetDelta.length();
    		this.currentDelta.set(current).subtract(this.anchor);

    		if (this.currentDelta.length() < targetDistance) {
        		// The step uses the inherited elapsedTime field and moves speed units per second;
        		// speed 2 over 30 ms gives 0.06 units.
        		this.step.set(this.targetDelta).scale(
				    this.speed * this.elapsedTime / this.targetDelta.length() / 1000.0f);

        		this.nextPosition.set(current).add(this.step);
        		t.position = this.nextPosition;
        		t.holder.moveBy(this.step);
    		} else {
    			t.position.set(this.target);
    		}
		}
    }
}
