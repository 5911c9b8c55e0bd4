/*
 * Draws the outcome of a hostage scene for one frame. onOutcome picks a main animation by
 * ShotResult and, for most results, also plays timed phases. Each phase draws a BloodGround and a
 * HurtThreeFrameDeath animation once its timer passes a delay. playPenaltyPhase and playLossPhase
 * share exitTimer, while the win phase has its own timers. Timers only grow while their phase is
 * played. setStartTime switches the unknown result from the idle animation to the penalty phase.
 */
package com.oblalio.snipershooter.scenes;

import android.content.Context;

import com.oblalio.gl.GlRenderer;
import com.oblalio.math.Vec2;
import com.oblalio.snipershooter.characters.AnimatedSprite;
import com.oblalio.snipershooter.characters.BloodGround;
import com.oblalio.snipershooter.characters.DyingHostageAndMenacer;
import com.oblalio.snipershooter.characters.DyingHostageByMenacer;
import com.oblalio.snipershooter.characters.DyingHostageByPlayer;
import com.oblalio.snipershooter.characters.DyingMenacer;
import com.oblalio.snipershooter.characters.HurtThreeFrameDeath;
import com.oblalio.snipershooter.characters.MenacingHostage;
import com.oblalio.snipershooter.levels.ShotResult;
import com.oblalio.snipershooter.pedestrian.Bystander;
import com.oblalio.snipershooter.weapons.Direction;

public class OutcomeAnimator extends BaseSprite
{
    private long idleTime;

    private MenacingHostage idleAnimation;
    private DyingHostageByMenacer timeoutAnimation;
    private DyingHostageByPlayer innocentKilledAnimation;
    private DyingHostageAndMenacer criminalKilledAnimation;
    private DyingMenacer winAnimation;

    private BloodGround rightAimAnimation;
    private BloodGround leftAimAnimation;

    private HurtThreeFrameDeath rightFlashAnimation;
    private HurtThreeFrameDeath leftFlashAnimation;

    private Vec2 leftAnchor;
    private Vec2 centerAnchor;
    private Vec2 rightAnchor;
    private Vec2 flashAnchor;

    /**
     * Each timer starts at 0 and is never reset in this class, so a phase delay counts only once
     * from the phase's first play.
     */
    private ElapsedTimer delayTimer = new ElapsedTimer(this);
    private ElapsedTimer shotTimer = new ElapsedTimer(this);
    private ElapsedTimer lossTimer = new ElapsedTimer(this);
    private ElapsedTimer exitTimer = new ElapsedTimer(this);
    private ElapsedTimer endTimer = new ElapsedTimer(this);

    /**
     * Only a positive value switches r_unknown to the penalty phase, so 0 behaves like the unset
     * -1.
     */
    private long startTime2 = -1;

    public OutcomeAnimator(Vec2 center, float scale,
            Bystander innocent, Bystander culprit,
            Context context, GlRenderer scene)
    {
        super(center, scale, innocent, culprit);

        // Main animations use the full scale, BloodGround 0.8 of it and HurtThreeFrameDeath 0.5.
        idleAnimation = new MenacingHostage(context, scene, this.scale, 0);
        timeoutAnimation = new DyingHostageByMenacer(context, scene, this.scale, 0);
        innocentKilledAnimation = new DyingHostageByPlayer(context, scene, this.scale, 0);
        criminalKilledAnimation = new DyingHostageAndMenacer(context, scene, this.scale, 0);
        winAnimation = new DyingMenacer(context, scene, this.scale, 0);

        leftAimAnimation = new BloodGround(context, scene, this.scale * 0.8f, 0);
        rightAimAnimation = new BloodGround(context, scene, this.scale * 0.8f, 0);
        leftFlashAnimation = new HurtThreeFrameDeath(context, scene, this.scale * 0.5f, 0);
        rightFlashAnimation = new HurtThreeFrameDeath(context, scene, this.scale * 0.5f, 0);

        // Computed once from origin and scale. Example: origin (0, 0) and scale 1 give left (-0.1,
        // -0.27), center (0, -0.2), right (0, 0.1) and flash (0.01, 0.12).
        leftAnchor = new Vec2(origin.x - 0.1f, origin.y - 0.07f - 0.2f * this.scale);
        centerAnchor = new Vec2(origin.x, origin.y - 0.2f * this.scale);
        rightAnchor = new Vec2(origin.x, origin.y + 0.1f);
        flashAnchor = new Vec2(origin.x + 0.01f, origin.y + 0.02f + 0.1f);

        delayTimer = new ElapsedTimer(this);
        shotTimer = new ElapsedTimer(this);
        lossTimer = new ElapsedTimer(this);
        exitTimer = new ElapsedTimer(this);
        endTimer = new ElapsedTimer(this);
    }

    // advances the timer and draws the animation once the delay has passed
    private void updateAndPlay(AnimatedSprite animation, Vec2 position, long timeStamp, long delay, ElapsedTimer timer)
    {
        // The value is added as given. Example: with delay 900 and 500 per call, the total goes
        // 500 then 1000, so drawing starts on the second call. A delay of 0 draws as soon as the
        // total is positive.
        timer.advance(timeStamp);

        if (timer.getElapsed() > delay)
            animation.draw(position, Direction.south, timeStamp);
    }

    public void setStartTime(long startTime)
    {
        startTime2 = startTime;
    }

    @Override
    public Vec2 getLeftOffset()
    {
        // Both overrides fill the shared anchor vector, which the position getters consume at
        // once. Example: scale 2 puts the left bystander at origin plus (-0.2, 0.5).
        return anchor.set(-0.1f, 0.25f);
    }

    @Override
    public Vec2 getRightOffset()
    {
        return anchor.set(0.0f, 0.2f);
    }

    public void onOutcome(ShotResult outcome, long timeStamp)
    {
        // With no result yet, the penalty phase plays instead of the idle animation once a start
        // time has been set.
        if (outcome == ShotResult.r_unknown)
        {
            idleTime = 0;

            if (startTime2 > 0)
                playPenaltyPhase(timeStamp);
            else
                idleAnimation.draw(origin, Direction.south, timeStamp);
        }
        else if (outcome == ShotResult.r_lose_innocentWasKilledByCriminal || outcome == ShotResult.r_lose_innocentWasKilled || outcome == ShotResult.r_lose_timeElapsed)
        {
            // The loss phase is drawn first, then the main animation.
            playLossPhase(timeStamp);
            timeoutAnimation.draw(origin, Direction.south, timeStamp);
        }
        else
        {
            // A result matching none of these branches draws nothing this frame.
            if (outcome == ShotResult.r_lose_killedInnocent)
            {
                playPenaltyPhase(timeStamp);
                innocentKilledAnimation.draw(origin, Direction.south, timeStamp);
            }
            else if (outcome == ShotResult.r_lose_innocentWasKilledWithCriminal)
            {
                // Advances the win timers and the penalty timers, including exitTimer, which the
                // loss phase also uses.
                playWinPhase(timeStamp);
                playPenaltyPhase(timeStamp);

                criminalKilledAnimation.draw(origin, Direction.south, timeStamp);
            }
            else if (outcome == ShotResult.r_win)
            {
                playWinPhase(timeStamp);

                winAnimation.draw(origin, Direction.south, timeStamp);
            }
        }
    }

    public void playPenaltyPhase(long timeStamp)
    {
        updateAndPlay(rightAimAnimation, leftAnchor, timeStamp, 1800, delayTimer);
        // exitTimer is shared with playLossPhase, so time spent in either phase counts toward both
        // flash delays (0 here, 450 there).
        updateAndPlay(rightFlashAnimation, rightAnchor, timeStamp, 0l, exitTimer);
    }

    public void playLossPhase(long timeStamp)
    {
        // Uses the same BloodGround and HurtThreeFrameDeath instances as the penalty phase, but
        // with longer delays.
        updateAndPlay(rightAimAnimation, leftAnchor, timeStamp, 1950, lossTimer);
        updateAndPlay(rightFlashAnimation, rightAnchor, timeStamp, 450, exitTimer);
    }

    public void playWinPhase(long timeStamp)
    {
        // Uses the left-side instances, so it can run alongside the penalty phase without sharing
        // animations.
        updateAndPlay(leftAimAnimation, centerAnchor, timeStamp, 900, shotTimer);
        updateAndPlay(leftFlashAnimation, flashAnchor, timeStamp, 0l, endTimer);
    }
}
