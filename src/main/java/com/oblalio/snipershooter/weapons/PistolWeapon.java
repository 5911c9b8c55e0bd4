/*
 * Pushes a victim in a straight line from an anchor toward a target while drawing a
 * RunningDesperateBack sprite at the victim's position, facing the caller's draw direction. update
 * copies the actor's position into the anchor before delegating. Each updateAndCheckDone tick then
 * steps the victim along the anchor-to-target direction until it has covered that whole distance
 * or isTimedOut reports true. The anchor and target are kept by reference, so update writes into
 * the caller's anchor object.
 */
package com.oblalio.snipershooter.weapons;

import android.content.Context;

import com.oblalio.gl.GlRenderer;
import com.oblalio.math.Vec2;
import com.oblalio.snipershooter.characters.RunningDesperateBack;
import com.oblalio.snipershooter.pedestrian.PersonAppearance;
import com.oblalio.snipershooter.pedestrian.Pedestrian;

public class PistolWeapon extends Trajectory {
    private Vec2 anchor;
    private Vec2 target;
    private float speed;
    private RunningDesperateBack shot;

    /**
     * Scratch vectors reused on every tick so the movement math creates no new vectors;
     * resultVector becomes the victim's position object.
     */
    private Vec2 offsetVector = new Vec2();
    private Vec2 targetVector = new Vec2();
    private Vec2 stepVector = new Vec2();
    private Vec2 resultVector = new Vec2();

    public PistolWeapon(final Context context, 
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
        this.shot = new RunningDesperateBack(context, renderer, scale, 0, appearance);
    }
    
    public PistolWeapon(final Context context, 
            final GlRenderer renderer, 
            final Direction direction, 
            final float scale,
            final float speed,
            final Vec2 anchor,
            final Vec2 target) {
        this(context, renderer, direction, scale, speed, anchor, target, PersonAppearance.st_normal);
    }

    /**
     * Returns a new vector on each call; the west value mirrors the east value in x, and neither
     * is multiplied by scale.
     */
    @Override
    public Vec2 getEastOffset() {
        return new Vec2(0.35f, 0.07f);
    }
    
    @Override
    public Vec2 getWestOffset() {
        return new Vec2(-0.35f, 0.07f);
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
        // anchor-to-target distance. With speed 3 and a 20 ms tick the victim moves 0.06 units
        // along the unit direction, or 0.012 during the slow start. An anchor equal to the target
        // gives distance 0, which returns true before any division by that zero length.
        if (position.equals(target) == false) {
            offsetVector.set(target).subtract(anchor);
            final float distance = offsetVector.length();
            targetVector.set(position).subtract(anchor);
            if (targetVector.length() < distance) {
                stepVector.set(offsetVector).scale(effectiveSpeed * timeElapsed / offsetVector.length() / 1000f);
                resultVector.set(position).add(stepVector);
                victim.position = resultVector;
                // The holder moves by the same step, so it stays aligned with the victim's new
                // position.
                victim.holder.moveBy(stepVector);
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    public void update(Pedestrian actor, long nowTime) {
        // Overwrites the shared anchor in place, so the next movement is measured from the actor's
        // current position.
        anchor.set(actor.position);
        super.update(actor, nowTime);
    }
}
