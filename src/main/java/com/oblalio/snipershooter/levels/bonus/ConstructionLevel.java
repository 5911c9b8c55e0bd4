/*
 * Builds a one-enemy bonus level: a kneeling soldier at (-1.2, -0.15), wrapped as a grenade
 * bystander with one westward shotgun path, is the only drawer, target and client. attach must run
 * first, because getTimedHint reads target and ready gates isRunning. getTimedHint picks a hint
 * from the elapsed time unless the target has stopped. getOffsetX returns the -20 that the hints
 * tell the player to correct for.
 */
package com.oblalio.snipershooter.levels.bonus;

import android.content.Context;

import com.oblalio.math.Vec2;
import com.oblalio.snipershooter.levels.Level;
import com.oblalio.snipershooter.pedestrian.Bystander;
import com.oblalio.snipershooter.pedestrian.PersonAppearance;
import com.oblalio.snipershooter.render.GameRenderer;
import com.oblalio.snipershooter.weapons.Direction;
import com.oblalio.snipershooter.weapons.Pose;
import com.oblalio.snipershooter.weapons.ShotgunWeapon;
import com.oblalio.snipershooter.weapons.Soldier;
import com.oblalio.snipershooter.weapons.Trajectory;
import com.gun.sniper.free.R;

import java.util.ArrayList;
import java.util.List;

public class ConstructionLevel extends Level {

    /**
     * Null until attach runs, so getTimedHint would throw if called earlier.
     */
    private Bystander target;
    /**
     * Stays false until attach has registered the target, so isRunning reports false before then.
     */
    private boolean ready = false;

    public ConstructionLevel(final Context context) {
        super(context);
    }

    @Override
    public void attach(final GameRenderer renderer) {
        super.attach(renderer);
        float scale = this.scale;

        float x = -1.2f;
        float y = -0.15f;

        Soldier enemy = new Soldier(Pose.knee, true, true, context, canvas, 0L, scale, PersonAppearance.st_normal);
        // Clears the death flag on this soldier only; the other constructor flags are left as
        // passed.
        enemy.hasDeath = false;

        List<Trajectory> trajectories = new ArrayList<>();
        // The single path runs from the enemy's own spot to x = -10 on the same height y.
        trajectories.add(new ShotgunWeapon(context, canvas, Direction.west, scale, 1.0f, new Vec2(x, y), new Vec2(-10, y)));

        target = Bystander.createGrenade(new Vec2(x, y), Direction.west, scale, enemy, trajectories, context, canvas, PersonAppearance.st_normal);

        drawers.add(target);
        targets.add(target);
        clients.add(target);
        ready = true;
    }

    @Override
    public String getTimedHint(final long timeElapsed) {
        String hint;
        // A stopped target wins over every time window, so the success text shows even before 1000
        // ms.
        if (!target.isMoving()) {
            hint = "Well done, agent.";
        } else if (timeElapsed > 1000) {
            if (timeElapsed < 6500) {
                hint = "In this level, look at the bottom, you got -20 wind.";
            } else if (timeElapsed < 12500) {
                hint = "Align target's head with the scope mark -20 to compensate.";
            } else if (timeElapsed < 17500) {
                hint = "When you're ready, shoot!";
            } else {
                hint = null;
            }
        } else {
            hint = null;
        }
        return hint;
    }

    @Override
    public boolean missedShot() {
        return false;
    }

    @Override
    public float getOffsetX() {
        // This value matches the -20 wind named in the timed hints.
        return -20;
    }

    @Override
    public int getBackgroundResource() {
        return R.drawable.construction_1024;
    }


    @Override
    public int getOverlayResource() {
        // The overlay image is separate from the background drawable above.
        return R.drawable.construction_layers_1024;
    }

    @Override
    public boolean isRunning() {
        return ready;
    }


    @Override
    public String getTitle() {
        return "It's done.";
    }

    @Override
    public String getDefaultFailMessage() {
        return "cough cough..";
    }

    @Override
    public String getFailDescription() {
        return "Use your scope marks...";
    }

    @Override
    public String getMissionName() {
        return "BUILDING UP TRUST ";
    }

    @Override
    public String getTargetName() {
        return "Jezz";
    }

    @Override
    public String getIntel() {
        return "This guy was caught trying to bribe our agency into deleting some names from our files. We have an appointment with him at a construction site for the money.";
    }

    @Override
    public String getObjective() {
        return "We accept his life as the payment.";
    }

    @Override
    public float getScaleFactor() {
        return 1.7f;
    }

    @Override
    public Vec2 createOverlay() {
        return new Vec2();
    }
}
