/*
 * Pushes a victim in a straight line from an anchor toward a target while drawing a
 * RunningDesperate sprite at the victim's position, facing the caller's draw direction. update
 * copies the actor's position into the anchor before delegating. Each updateAndCheckDone tick then
 * steps the victim along the anchor-to-target direction until it has covered that distance or
 * isTimedOut reports true. Because the anchor is kept by reference, update changes the vector the
 * caller supplied.
 */
package com.oblalio.snipershooter.weapons;

import android.content.Context;

import com.oblalio.gl.GlRenderer;
import com.oblalio.math.Vec2;
import com.oblalio.snipershooter.characters.RunningDesperate;
import com.oblalio.snipershooter.pedestrian.PersonAppearance;
import com.oblalio.snipershooter.pedestrian.Pedestrian;

public class ShotgunWeapon extends Trajectory {
    private Vec2 anchor;
    private Vec2 target;
    private float speed;
    private RunningDesperate shot;

    /**
     * Scratch vectors reused on every tick so the movement math creates no new vectors;
     * resultVector becomes the victim's position object.
     */
    private Vec2 offsetVector = new Vec2();
    private Vec2 targetVector = new Vec2();
    private Vec2 stepVector = new Vec2();
    private Vec2 resultVector = new Vec2();

    public ShotgunWeapon(final Context context, 
            final GlRenderer renderer, 
            final Direction direction, 
            final float scale,
            final float speed,
            final Vec2 anchor,
            final Vec2 target,
            final PersonAppearance appearance) {
        super(direction, scale);
        this.speed = speed;
        this.anchor = anchor;
        this.target = target;
        this.shot = new RunningDesperate(context, renderer, scale, 0, appearance);
    }
    
    public ShotgunWeapon(final Context context, 
            final GlRenderer renderer, 
            final Direction direction, 
            final float scale,
            final float speed,
            final Vec2 anchor,
            final Vec2 target) {
        this(context, renderer, direction, scale, speed, anchor, target, PersonAppearance.st_normal);
    }

    /**
     * East returns (-0.145, 0.215) and west mirrors it in x; both are new vectors that are not
     * multiplied by scale.
     */
    @Override
    public Vec2 getEastOffset() {
        return new Vec2(-0.145f, 0.215f);
    }
    
    @Override
    public Vec2 getWestOffset() {
        return new Vec2(0.145f, 0.215f);
    }

    @Override
    public void updateTarget(Pedestrian target, Direction drawDirection) {
        shot.draw(target.position, drawDirection, elapsedTime);
    }

    @Override
    public boolean updateAndCheckDone(Pedestrian victim, long timeElapsed, long nowTime) {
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
        // The trajectory is done once the victim's distance from the anchor reaches the
        // anchor-to-target distance. With speed 4 and a 25 ms tick the victim moves 0.1 units, or
        // 0.02 during the slow start. An anchor equal to the target gives distance 0 and returns
        // true before dividing by that zero length.
        if (position.equals(target) == false) {
            offsetVector.set(target).subtract(anchor);
            final float distance = offsetVector.length();
            targetVector.set(position).subtract(anchor);
            if (targetVector.length() < distance) {
                stepVector.set(offsetVector).scale(effectiveSpeed * timeElapsed / offsetVector.length() / 1000f);
                resultVector.set(position).add(stepVector);
                victim.position = resultVector;
                // The holder moves by the same step, so it stays aligned with the victim.
                victim.holder.moveBy(stepVector);
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    public void update(Pedestrian actor, long nowTime) {
        // Overwrites the shared anchor in place, so movement is measured from the actor's position
        // at this call.
        anchor.set(actor.position);
        super.update(actor, nowTime);
    }
}
