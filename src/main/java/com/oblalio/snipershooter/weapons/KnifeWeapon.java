/*
 * Plays a melee attack. update starts a slash animation, a swing animation and the optional sound.
 * draw then renders both animations and records when each one ends. updateAndCheckDone finishes
 * once the slash has ended or isTimedOut reports true. Until then, once the frame count has
 * reached maxFrames, strikeVictim reports the player killed through the level when no bystander
 * was given, or starts the bystander when one was.
 */
package com.oblalio.snipershooter.weapons;

import android.content.Context;

import com.oblalio.gl.GlRenderer;
import com.oblalio.math.Vec2;
import com.oblalio.snipershooter.characters.AnimatedSprite;
import com.oblalio.snipershooter.characters.HurtOneFrameDeath;
import com.oblalio.snipershooter.characters.SniperBeretDeath;
import com.oblalio.snipershooter.imaging.FxPlayer;
import com.oblalio.snipershooter.levels.Level;
import com.oblalio.snipershooter.pedestrian.Bystander;
import com.oblalio.snipershooter.pedestrian.Pedestrian;

/**
 * Melee attack. Each update counts a frame and restarts the slash and swing. Once frames reaches
 * maxFrames, every check strikes the victim.
 */
public class KnifeWeapon extends Trajectory {
    private AnimatedSprite slash, swing;
    private final FxPlayer sound;
    private final int maxFrames;
    private final Bystander actor;
    private final Level game;
    /**
     * Only ever incremented here, so once it reaches maxFrames it stays at or above it.
     */
    private int frames;
    /**
     * finished mirrors slash.isFinished() from the last draw, and swingFinished hides the swing
     * once it has ended; update clears both flags.
     */
    private boolean finished, swingFinished;
    private Vec2 offsetVector = new Vec2();

    public KnifeWeapon(final Direction direction, float scale, Context context,
            GlRenderer renderer, int frames, Bystander actor, Level game, FxPlayer sound) {
        super();
        this.direction = direction;
        this.maxFrames = frames;
        this.actor = actor;
        this.game = game;
        this.sound = sound;
        // Uses the override below; with scale 2 the offset is (-0.12, 0.2).
        this.offset = computeOffset(scale);
        this.slash = new SniperBeretDeath(context, renderer, scale, 0L);
        this.swing = new HurtOneFrameDeath(context, renderer, scale, 0L);
    }

    @Override
    public Vec2 computeOffset(final float scale) {
        return new Vec2(-0.060f, 0.100f).scale(scale);
    }

    // Position of the swing effect, relative to the bystander.
    public Vec2 getSwingOffset(final Pedestrian bystander) {
        // Reuses offsetVector, so the returned vector changes on the next call; with scale 1 and
        // position (5, 3) it gives (4.6, 2.75).
        return offsetVector.set(-0.400f, -0.250f).scale(bystander.scale).add(bystander.position);
    }
    
    @Override
    public void update(final Pedestrian actor, final long nowTime) {
        // Clearing finished here makes a restarted slash count as unfinished until the next draw
        // samples it again.
        this.swingFinished = false;
        this.finished = false;
        this.frames++;
        this.slash.start();
        this.swing.start();
        if (sound != null) {
            this.sound.play();
        }
        super.update(actor, nowTime);
    }
    
    @Override
    public void updateTarget(Pedestrian target, Direction drawDirection) {
        slash.draw(target.position, direction, elapsedTime);
    }

    @Override
    public boolean updateAndCheckDone(Pedestrian target, long timeElapsed, long nowTime) {
        super.updateAndCheckDone(target, timeElapsed, nowTime);
        // finished only becomes true in draw, so ending through it needs a draw to have run after
        // the slash animation ended.
        if (isTimedOut(nowTime) || finished == true) {
            return true;
        } else {
            if (frames >= maxFrames) {
                strikeVictim();
            }
            return false;
        }
    }

    private void strikeVictim() {
        if (actor == null) {
            game.playerKilled();
        } else {
            actor.start();
        }
    }
    
    @Override
    public void draw(Pedestrian actor, GlRenderer gl) {
        super.draw(actor, gl);
        // Sampled after super.draw, so the next updateAndCheckDone sees whether the slash
        // animation has ended.
        this.finished = this.slash.isFinished();
        // The swing is drawn until it finishes, then stays hidden until the next update clears
        // swingFinished.
        if (!swingFinished) {
            swing.draw(getSwingOffset(actor), direction, elapsedTime);
            swingFinished = swing.isFinished();
        }
    }
}
