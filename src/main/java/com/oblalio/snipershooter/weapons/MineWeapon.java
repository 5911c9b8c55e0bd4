/*
 * Shows a BeretStandingCharacter animation, sized by shotSize and started at startTime, at a
 * target's position until isTimedOut reports true, without moving the target. The shorter
 * constructor supplies the st_normal appearance. Both constructors pass direction, scale and
 * lifetime to the base class and start the sprite right away.
 */
package com.oblalio.snipershooter.weapons;

import android.content.Context;

import com.oblalio.gl.GlRenderer;
import com.oblalio.math.Vec2;
import com.oblalio.snipershooter.characters.AnimatedSprite;
import com.oblalio.snipershooter.characters.BeretStandingCharacter;
import com.oblalio.snipershooter.pedestrian.PersonAppearance;
import com.oblalio.snipershooter.pedestrian.Pedestrian;

public class MineWeapon extends Trajectory {
    private AnimatedSprite shot;

    public MineWeapon(final Direction direction, 
                      float scale, 
                      Context context,
                      GlRenderer renderer,
                      long startTime, 
                      float shotSize,
                      final long lifetime,
                      PersonAppearance app) {
        super(direction, scale, lifetime);
        this.shot = new BeretStandingCharacter(context, renderer, shotSize, startTime, app);
        this.shot.start();
    }
    
    public MineWeapon(final Direction direction, 
                      float scale, 
                      Context context,
                      GlRenderer renderer,
                      long startTime,
                      float shotSize,
                      final long lifetime) {
        this(direction, scale, context, renderer, startTime, shotSize, lifetime, PersonAppearance.st_normal);
    }

    /**
     * Allocates a new vector on each call, with fixed values that do not depend on scale.
     */
    @Override
    public Vec2 getSouthOffset() {
        return new Vec2(-0.08f, 0.04f);
    }

    @Override
    public boolean updateAndCheckDone(final Pedestrian target, 
                                      final long timeElapsed, 
                                      final long nowTime) {
        // The base update runs on every tick, and only the timeout decides when the mine is done.
        super.updateAndCheckDone(target, timeElapsed, nowTime);
        return isTimedOut(nowTime);
    }
    
    @Override
    public void updateTarget(          Pedestrian target, 
                                       Direction drawDirection) {
        // Ignores drawDirection and draws with the weapon's direction.
        shot.draw(target.position, direction, elapsedTime);
    }
}
