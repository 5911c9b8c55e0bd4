/*
 * Shows a StandingCharacter animation, sized by shotSize and started at startTime, at a target's
 * position, and reports done once isTimedOut returns true. The first three constructors fill in a
 * lifetime of -1 and the st_normal appearance as needed. All of them chain to the last
 * constructor, which passes direction, scale and lifetime to the base class and starts the sprite.
 */
package com.oblalio.snipershooter.weapons;

import android.content.Context;

import com.oblalio.gl.GlRenderer;
import com.oblalio.math.Vec2;
import com.oblalio.snipershooter.characters.AnimatedSprite;
import com.oblalio.snipershooter.characters.StandingCharacter;
import com.oblalio.snipershooter.pedestrian.PersonAppearance;
import com.oblalio.snipershooter.pedestrian.Pedestrian;

public class GrenadeWeapon extends Trajectory {
    private AnimatedSprite shot;
    
    public GrenadeWeapon(final Direction direction, float scale, Context context, GlRenderer renderer, long startTime, float shotSize) {
      this(direction, scale, context, renderer, startTime, shotSize, -1L);
    }

    public GrenadeWeapon(final Direction direction, float scale, Context context, GlRenderer renderer, long startTime, float shotSize,
                         PersonAppearance app) {
      this(direction, scale, context, renderer, startTime, shotSize, -1, app);
    }
    
    public GrenadeWeapon(final Direction direction, float scale, Context context, GlRenderer renderer, long startTime, float shotSize,
            final long lifetime) {
        this(direction, scale, context, renderer, startTime, shotSize, lifetime, PersonAppearance.st_normal);
    }
    
    public GrenadeWeapon(final Direction direction, float scale, Context context, GlRenderer renderer, long startTime, float shotSize,
            final long lifetime, PersonAppearance app) {
        super(direction, scale, lifetime);
        this.shot = new StandingCharacter(context, renderer, shotSize, startTime, app);
        this.shot.start();
    }

    /**
     * The three offset getters write into the inherited result vector and return it, so each call
     * overwrites the vector a previous call returned. East mirrors west and south on x.
     */
    @Override
    public Vec2 getEastOffset() {
        result.x = -0.075f;
        result.y = 0.26f;
        return result;
    }
    
    @Override
    public Vec2 getWestOffset() {
        result.x = 0.075f;
        result.y = 0.26f;
        return result;
    }
    
    @Override
    public Vec2 getSouthOffset() {
        result.x = 0.075f;
        result.y = 0.26f;
        return result;
    }

    @Override
    public boolean updateAndCheckDone(Pedestrian target, long timeElapsed, long nowTime) {
        // The base update runs on every tick, and then only the timeout decides completion.
        super.updateAndCheckDone(target, timeElapsed, nowTime);
        return isTimedOut( nowTime );
    }

    @Override
    public void updateTarget(Pedestrian target, Direction drawDirection) {
        // Draws with the weapon's own direction and ignores drawDirection.
        shot.draw(target.position, direction, elapsedTime);
    }
}
