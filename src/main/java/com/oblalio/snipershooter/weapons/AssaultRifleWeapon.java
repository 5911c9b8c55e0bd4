/*
 * Pushes a victim in a straight line from an anchor toward a target point while drawing a
 * RunningDesperateBack sprite, with the st_ak47 appearance, at the victim's position shifted by a
 * scope offset. The constructor derives the scope offset and the inherited offset from the
 * direction and the shotgun flag. update copies the actor's position into the anchor before
 * delegating. Each updateAndCheckDone tick then steps the victim until it has covered the
 * anchor-to-target distance or isTimedOut reports true. The anchor and target vectors are held by
 * reference, so update writes into the anchor object the caller passed in.
 */
package com.oblalio.snipershooter.weapons;

import android.content.Context;

import com.oblalio.gl.GlRenderer;
import com.oblalio.math.Vec2;
import com.oblalio.snipershooter.characters.RunningDesperateBack;
import com.oblalio.snipershooter.pedestrian.PersonAppearance;
import com.oblalio.snipershooter.pedestrian.Pedestrian;

public class AssaultRifleWeapon extends Trajectory {
    private Vec2 anchor;
    private Vec2 target;
    private float speed;
    private RunningDesperateBack shot;
    private Vec2 scopeOffset;

    /**
     * Scratch vectors reused on every tick so the movement math creates no new vectors;
     * resultVector becomes the victim's position object itself.
     */
    private Vec2 offsetVector = new Vec2();
    private Vec2 targetVector = new Vec2();
    private Vec2 stepVector = new Vec2();
    private Vec2 resultVector = new Vec2();
    private Vec2 drawVector = new Vec2();

    public AssaultRifleWeapon(final Context context, 
            final GlRenderer renderer, 
            final Direction direction, 
            final float scale,
            final float speed,
            final Vec2 anchor,
            final Vec2 target,
            final boolean shotgun) {
        super(direction, scale);
        this.speed = speed;
        this.anchor = anchor;
        this.target = target;
        this.shot = new RunningDesperateBack(context, renderer, scale, 0, PersonAppearance.st_ak47);
        // Every branch copies scopeOffset into the inherited offset and then adds a shift; with
        // scale 1, east with shotgun gives offset (0.69, -0.35), while east without shotgun gives
        // (0.7, 0.36).
        if (direction == Direction.east) {
            if (shotgun) {
                scopeOffset = new Vec2(scale * 0.44f, -scale * 0.45f);
                offset.set(scopeOffset);
                offset.add(scale * 0.25f, scale * 0.1f);
            } else {
                scopeOffset = new Vec2();
                offset.set(scopeOffset);
                offset.add(scale * 0.7f, scale * 0.36f);
            }
        } else {
            if (shotgun) {
                scopeOffset = new Vec2(scale * 0.15f, -scale * 0.45f);
                offset.set(scopeOffset);
                offset.add(scale * -0.25f, scale * 0.1f);
            } else {
                scopeOffset = new Vec2();
                offset.set(scopeOffset);
                offset.add(scale * -0.25f, scale * 0.1f);
            }
        }
    }
    
    /**
     * Both facings return the same offset field, not a copy, because the constructor already
     * folded the direction into it.
     */
    @Override
    public Vec2 getEastOffset() {
        return offset;
    }
    
    @Override
    public Vec2 getWestOffset() {
        return offset;
    }

    @Override
    public void updateTarget(Pedestrian target, Direction drawDirection) {
        // The sprite follows the target's current position shifted by scopeOffset, built in the
        // reused drawVector.
        drawVector.set(target.position).add(scopeOffset);
        shot.draw(drawVector, drawDirection, elapsedTime);
    }

    @Override
    public boolean updateAndCheckDone(Pedestrian victim, long timeElapsed, long nowTime) {
        // The base update runs first on every tick, including the tick that returns because of the
        // timeout.
        super.updateAndCheckDone(victim, timeElapsed, nowTime);
        if (isTimedOut(nowTime) == true) {
            return true;
        }
        // Moves slower during the first 458 ms.
        float effectiveSpeed = speed;
        if ((System.currentTimeMillis() - startTime) < 458) {
            effectiveSpeed = 0.2f * speed;
        }
        Vec2 position = victim.position;
        // Movement only applies while the victim is not exactly at the target, and the trajectory
        // ends once the victim's distance from the anchor reaches the anchor-to-target distance.
        // The step is the unit direction times effectiveSpeed times timeElapsed/1000, so speed 2
        // and a 16 ms tick move 0.032 units, or 0.0064 in the slow start. An anchor equal to the
        // target gives distance 0, which returns true before any division by that zero length.
        if (position.equals(target) == false) {
            offsetVector.set(target).subtract(anchor);
            final float distance = offsetVector.length();
            targetVector.set(position).subtract(anchor);
            if (targetVector.length() < distance) {
                stepVector.set(offsetVector).scale(effectiveSpeed * timeElapsed / offsetVector.length() / 1000f);
                resultVector.set(position).add(stepVector);
                // The victim's holder is moved by the same step, so it stays aligned with the new
                // position.
                victim.position = resultVector;
                victim.holder.moveBy(stepVector);
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    public void update(Pedestrian actor, long nowTime) {
        // The anchor is overwritten in place, so the path measured in updateAndCheckDone starts
        // where the actor stands at this call.
        anchor.set(actor.position);
        super.update(actor, nowTime);
        // Sets the actor's speed to 1.5 on every call.
        actor.setSpeed(1.5f); // Empujoncito.
    }
}
