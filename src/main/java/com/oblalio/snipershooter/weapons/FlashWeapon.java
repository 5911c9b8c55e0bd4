/*
 * Draws a CellphoneCharacter animation at a target's position until isTimedOut reports true,
 * without ever moving the target. The constructor sets the direction, copies computeOffset(scale)
 * into the inherited offset, and starts the animation immediately.
 */
package com.oblalio.snipershooter.weapons;

import android.content.Context;

import com.oblalio.gl.GlRenderer;
import com.oblalio.math.Vec2;
import com.oblalio.snipershooter.characters.AnimatedSprite;
import com.oblalio.snipershooter.characters.CellphoneCharacter;
import com.oblalio.snipershooter.pedestrian.PersonAppearance;
import com.oblalio.snipershooter.pedestrian.Pedestrian;

public class FlashWeapon extends Trajectory {
    private AnimatedSprite shot;

    public FlashWeapon(final Direction direction, 
            float scale, 
            Context context,
            GlRenderer renderer,
            PersonAppearance app) {
        super();
        this.direction = direction;
        this.offset.set(computeOffset(scale));
        this.shot = new CellphoneCharacter(context, renderer, scale, 0);
        this.shot.start();
    }
    
    /**
     * Allocates a new vector on each call, with fixed values that are not multiplied by scale; the
     * west getter returns the same values.
     */
    @Override
    public Vec2 getSouthOffset() {
        return new Vec2(0.18f, 0.24f);
    }
    
    @Override
    public Vec2 getWestOffset() {
        return new Vec2(0.18f, 0.24f);
    }
    
    @Override
    public void updateTarget(              Pedestrian target, 
                                           Direction drawDirection) {
        // Ignores drawDirection and draws facing the weapon's direction.
        shot.draw(target.position, direction, elapsedTime);
    }

    /**
     * Skips the base updateAndCheckDone entirely, so completion depends only on
     * isTimedOut(nowTime).
     */
    @Override
    public boolean updateAndCheckDone(     Pedestrian target, 
                                           long timeElapsed, 
                                           long nowTime) {
        return isTimedOut(nowTime);
    }
}
