package com.oblalio.snipershooter.level.scenario;

import android.content.Context;
import android.media.MediaPlayer;

import com.oblalio.math.Vec2;
import com.oblalio.snipershooter.scenes.OutcomeAnimator;
import com.oblalio.snipershooter.data.GameData;
import com.oblalio.snipershooter.levels.Level;
import com.oblalio.snipershooter.levels.ShotResult;
import com.oblalio.snipershooter.pedestrian.Bystander;
import com.oblalio.snipershooter.render.GameRenderer;
import com.gun.sniper.free.R;

import java.util.Timer;

/**
 * Hostage level. The hostage and the criminal share one OutcomeAnimator, and result leaves
 * r_unknown at most once because both checkLoseAfterUpdate and checkLose guard on it.
 */
public class BankLevel extends Level {

    private Bystander hostage;
    private Bystander criminal;
    private OutcomeAnimator scenario;
    private boolean ready = false;

    public BankLevel(Context context) {
        super(context);
    }

    @Override
    public void attach(final GameRenderer renderer) {
        super.attach(renderer);
        // Fixed scale here rather than the inherited scale field.
        float scale = 0.405f;

        hostage = Bystander.create(scale);
        criminal = Bystander.create(scale);
        scenario = new OutcomeAnimator(new Vec2(0, -0.45f), scale, criminal, hostage, context, canvas);

        // Both figures can be hit, but only the criminal is registered as a client.
        targets.add(hostage);
        targets.add(criminal);
        clients.add(criminal);

        // Drawn in this order: hostage first, then criminal.
        drawers.add(hostage);               // Innocent
        drawers.add(criminal);              // Bad man

        ready = true;
    }


    @Override
    public void checkLoseAfterUpdate(final long frameTime, final long gameTime) {
        // Without this guard a later update could overwrite an outcome that is already decided.
        if (result == ShotResult.r_unknown) {
            if (gameTime > 5000.0) {
                // The revolver sound fires 400 ms later on a new Timer's own thread, not on the
                // update's thread; the task cancels that Timer once it has run.
                final Timer timer = new Timer();
                timer.schedule(new RevolverSoundTask(this, timer), 400L);
                result = ShotResult.r_lose_timeElapsed;
                // gameTime is the clock that checkLose's now comes from.
                scenario.setStartTimeIfUnset(gameTime);
            }
        }
    }

    @Override
    public void checkLose(final long now) {
        if (result == ShotResult.r_unknown) {
            if (criminal.isMoving()) {
                if (hostage.isMoving()) {
                    // When both are still alive (a miss), the animator's start time is reset to
                    // now and the criminal gets the dead flag before the end phase starts.
                    scenario.setStartTime(now);
                    criminal.kill(true);
                    result = ShotResult.r_lose_innocentWasKilledByCriminal;
                    scenario.setStartTimeIfUnset(now);
                } else {
                    result = ShotResult.r_lose_killedInnocent;
                    scenario.setStartTimeIfUnset(now);
                }
            } else {
                if (hostage.isMoving()) {
                    result = ShotResult.r_win;
                    scenario.setStartTimeIfUnset(now);
                } else {
                    result = ShotResult.r_lose_innocentWasKilledWithCriminal;
                    scenario.setStartTimeIfUnset(now);
                }
            }
        }
    }

    @Override
    public boolean missedShot() {
        return false;
    }

    @Override
    public long getDuration() {
        return 2900L;
    }

    @Override
    public int getBackgroundResource() {
        return R.drawable.bank_1024;
    }

    @Override
    public boolean isRunning() {
        return ready;
    }


    @Override
    public String getTitle() {
        return "That's how you do it.";
    }

    @Override
    public String getClientKilledMessage() {
        return "";
    }

    @Override
    public String getKilledClientMessage() {
        return "";
    }

    @Override
    public String getEnemyEscapedMessage() {
        return "He seems very nervous!";
    }

    @Override
    public String getInnocentKilledMessage() {
        return "You let the hostage die!";
    }

    @Override
    public String getInnocentKilledWithCriminalMessage() {
        return "Don't shoot the hostage too!";
    }

    @Override
    public String getKilledInnocentMessage() {
        return "You killed the hostage!";
    }

    @Override
    public String getInnocentKilledByCriminalMessage() {
        return "You scared the criminal!";
    }

    @Override
    public String getDefaultFailMessage() {
        return "He seems very nervous!";
    }

    @Override
    public String getFailDescription() {
        return result == ShotResult.r_lose_timeElapsed ? "Solve it as soon as possible!" : "Be precise!";
    }


    @Override
    public String getMissionName() {
        return "Bank";
    }

    @Override
    public String getTargetName() {
        return "Jimmy Show";
    }

    @Override
    public String getIntel() {
        return "A bank robber is holding a hostage. Cops are too scared to take the shot.";
    }

    @Override
    public String getObjective() {
        return "Take the shot.";
    }

    @Override
    public float getScaleFactor() {
        return 1.6f;
    }

    @Override
    public Vec2 createOverlay() {
        return new Vec2(-0.5f, 0.6f);
    }

    /**
     * Plays only when the music setting is on. MediaPlayer.create returns null on failure, in
     * which case nothing plays. Each call gets its own player, which is released on completion.
     */
    final void playRevolverSound() {
        if (GameData.getInstance(context).getMusicSettings()) {
            final MediaPlayer mp = MediaPlayer.create(context, R.raw.revolver);
            if (mp != null) {
                mp.setOnCompletionListener(new PlayerReleaseListener(this, mp));
                mp.start();
            }
        }
    }

    @Override
    public void update(final long frameTime, final long gameTime) {
        if (ready) {
            drawBackground();
            // The animator sees the result before checkLoseAfterUpdate runs, so a timeout set
            // during this update reaches it on the next update.
            scenario.onOutcome(result, frameTime);
            checkLoseAfterUpdate(frameTime, gameTime);
            drawFrame();
        }
        // This runs even when ready is false, as long as a result is set.
        if (result != ShotResult.r_unknown) {
            if (result == ShotResult.r_win) {
                reportWin(gameRenderer);
            } else {
                reportLose(gameRenderer);
            }
        }
    }
}
