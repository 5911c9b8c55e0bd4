/*
 * Runs a sniper shot: a ShootingAk47 sprite drawn at the target plus offset2, and a
 * HurtTwoFrameDeath effect drawn at the flash offset, both started at construction. update
 * delegates to the base and counts a shot. When the music setting is on, it also creates a
 * MediaPlayer for the gunshot, whose prepared and completion listeners start it and then release
 * it. updateAndCheckDone counts further shots by elapsed time and starts a moving actor once the
 * shots are done. It reports done only when the 1000 ms firing window has passed while the shot
 * animation is still running.
 */
package com.oblalio.snipershooter.weapons;

import android.content.Context;
import android.media.MediaPlayer;

import com.oblalio.gl.GlRenderer;
import com.oblalio.math.Vec2;
import com.oblalio.snipershooter.characters.HurtTwoFrameDeath;
import com.oblalio.snipershooter.characters.ShootingAk47;
import com.oblalio.snipershooter.data.GameData;
import com.oblalio.snipershooter.pedestrian.Pedestrian;
import com.gun.sniper.free.R;

public class SniperWeapon extends Trajectory {
    private ShootingAk47 shot;
    private HurtTwoFrameDeath effect;
    private Vec2 offset2;
    private final Pedestrian actor;
    /**
     * maxShots is set to 2 and shotCount starts at 0; both update and updateAndCheckDone increment
     * shotCount.
     */
    private int maxShots;
    private int shotCount;
    private long firingWindow;
    private final Context playerContext;

    private Vec2 offsetVector = new Vec2();
    
    public SniperWeapon(final Context context, 
                        final GlRenderer renderer, 
                        final Direction direction, 
                        final float scale,
                        final Pedestrian actor,
                        final boolean hat) {
        super(direction, scale);
        this.playerContext = context;
        this.actor = actor;
        this.shot = new ShootingAk47(context, renderer, scale);
        this.shot.start();
        // offset feeds the east and west getters, and offset2 shifts both the drawn sprite and the
        // flash. Without a hat offset2 is zero; with scale 2 facing east, offset is (-0.44, 0.5).
        if (direction == Direction.east) {
            if (hat) {
                offset = new Vec2(0.18f * scale, -0.21f * scale);
                offset2 = new Vec2(0.4f * scale, -0.45f * scale);
            } else {
                offset = new Vec2(-0.22f * scale, 0.25f * scale);
                offset2 = new Vec2();
            }
        } else {
            if (hat) {
                offset = new Vec2(0.27f * scale, -0.21f * scale);
                offset2 = new Vec2(-0.0f * scale, -0.45f * scale);
            } else {
                offset = new Vec2(0.22f * scale, 0.25f * scale);
                offset2 = new Vec2();
            }
        }
        this.effect = new HurtTwoFrameDeath(context, renderer, scale, 0);
        this.effect.start();
        // Acts as the firing window. Once nowTime - startTime exceeds 1000, the check reports
        // a timeout.
        this.firingWindow = 1000;
        this.maxShots = 2;
        this.shotCount = 0;
    }

    @Override
    public void updateTarget(Pedestrian target, Direction direction) {
        offsetVector.set(target.position).add(offset2);
        shot.draw(offsetVector, direction, elapsedTime);
        effect.draw(getFlashOffset(target), this.direction, elapsedTime);
    }
    
    @Override
    public Vec2 getEastOffset() {
        return offset;
    }
    
    @Override
    public Vec2 getWestOffset() {
        return offset;
    }

    @Override
    public boolean updateAndCheckDone(Pedestrian victim, long timeElapsed, long nowTime) {
        boolean timeout = false;
        // shotsDone starts true, so a finished shot animation skips the counting and goes straight
        // to the actor check. Example: at 500 ms with shotCount 1, 500 > 400 raises it to 2, which
        // reaches maxShots; at most one shot is counted per tick.
        boolean shotsDone = true;
        if (!shot.isFinished()) {
            if (firingWindow > 0) {
                if (firingWindow < (nowTime - startTime)) {
                    timeout = true;
                } else {
                    // One more shot every 400 ms.
                    if ((nowTime - startTime) > (400L * shotCount)) {
                        shotCount++;
                    }
                    shotsDone = shotCount >= maxShots;
                }
            } else {
                shotsDone = false;
            }
        }
        if (shotsDone && actor.isMoving()) {
            this.haltActor();
        }
        return timeout;
    }
    
    private void haltActor() {
        if (actor != null) {
            actor.start();
        }
    }

    public Vec2 getFlashOffset(final Pedestrian target) {
        // Returns a new vector equal to the target position plus offset2, because the scaled term
        // is zero in both branches.
        offsetVector.set(target.position);
        if (direction == Direction.east) {
            return new Vec2(target.position).add(new Vec2(0.0f, 0.0f).scale(target.scale)).add(offset2);
        } else {
            return new Vec2(target.position).add(new Vec2(-0.0f, 0.0f).scale(target.scale)).add(offset2);
        }
    }

    @Override
    public void update(Pedestrian actor, long nowTime) {
        super.update(actor, nowTime);
        // Each update counts one shot toward maxShots, on top of the time-based counting in
        // updateAndCheckDone.
        shotCount++;
        if(  GameData.getInstance(playerContext).getMusicSettings() == true )
        {
        	// A new player is created for each shot, and its start and release are left to the
        	// listeners; if create returns null, no sound plays.
        	MediaPlayer gunshot = MediaPlayer.create(playerContext, R.raw.ak47_varios_tiros);
        	if (gunshot != null) {
                gunshot.setOnCompletionListener(new SniperShotCompletionListener(this, gunshot));
                gunshot.setOnPreparedListener  (new SniperShotPreparedListener  (this, gunshot));
            }
        }
    }
}
