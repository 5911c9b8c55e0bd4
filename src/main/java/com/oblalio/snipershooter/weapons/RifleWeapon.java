/*
 * Moves a victim at constant speed in a straight line from an anchor toward a target while drawing
 * a CarDyingDeath sprite at the victim's position, facing the caller's draw direction. update
 * places the actor on the anchor before delegating and leaves the anchor unchanged. Each
 * updateAndCheckDone tick advances the victim until its distance from the anchor reaches the
 * anchor-to-target distance or isTimedOut reports true.
 */
package com.oblalio.snipershooter.weapons;

import android.content.Context;

import com.oblalio.gl.GlRenderer;
import com.oblalio.math.Vec2;
import com.oblalio.snipershooter.characters.CarDyingDeath;
import com.oblalio.snipershooter.pedestrian.PersonAppearance;
import com.oblalio.snipershooter.pedestrian.Pedestrian;

public class RifleWeapon extends Trajectory {
    private Vec2 anchor;
    private Vec2 target;
    private float speed;
    private CarDyingDeath shot;

    /**
     * Scratch vectors reused on every tick; resultVector becomes the victim's position object.
     */
    private Vec2 offsetVector = new Vec2();
    private Vec2 targetVector = new Vec2();
    private Vec2 stepVector = new Vec2();
    private Vec2 resultVector = new Vec2();

    public RifleWeapon(final Context context, 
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
        this.shot = new CarDyingDeath(context, renderer, scale, 0, appearance);
    }
    
    public RifleWeapon(final Context context, 
            final GlRenderer renderer, 
            final Direction direction, 
            final float scale,
            final float speed,
            final Vec2 anchor,
            final Vec2 target) {
        this(context, renderer, direction, scale, speed, anchor, target, PersonAppearance.st_normal);
    }

    @Override
    public Vec2 getEastOffset() {
        return new Vec2(-0.038f, 0.24f);
    }
    
    @Override
    public Vec2 getWestOffset() {
        return new Vec2(0.036f, 0.24f);
    }

    @Override
    public void updateTarget(Pedestrian target, Direction drawDirection) {
        shot.draw(target.position, drawDirection, elapsedTime);
    }
    
    @Override
    public boolean updateAndCheckDone(Pedestrian target, long timeElapsed, long nowTime) {
        super.updateAndCheckDone(target, timeElapsed, nowTime);
        if (isTimedOut(nowTime) == true) {
            return true;
        }
        Vec2 position = target.position;
        // Here the parameter named target is the moving pedestrian, and this.target is the end
        // point. There is no slow start: speed 1.5 and a 40 ms tick move the pedestrian 0.06 units
        // along the unit direction. An anchor equal to the end point gives distance 0 and returns
        // true before the division.
        if (position.equals(this.target) == false) {
            offsetVector.set(this.target).subtract(anchor);
            final float distance = offsetVector.length();
            targetVector.set(position).subtract(anchor);
            if (targetVector.length() < distance) {
                stepVector.set(offsetVector).scale(speed * timeElapsed / offsetVector.length() / 1000f);
                resultVector.set(position).add(stepVector);
                target.position = resultVector;
                target.holder.moveBy(stepVector);
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    public void update(Pedestrian actor, long nowTime) {
        // Writes into the actor's existing position vector rather than replacing it, so every
        // holder of that vector sees the actor at the anchor.
        actor.position.set(anchor);
        super.update(actor, nowTime);
    }
}
