/*
 * Sets up a stealth level with two linked targets and a forced silenced aim. attach builds a
 * partner Bystander on the left facing east and a main Bystander on the right facing west, gives
 * the main one a multi-step path, and makes each a child of the other. update watches the main
 * target's current step and, the first time it faces east, clears its children and turns its
 * exclamation off. adjustAim swaps any unsilenced AimController for a SilencedAim.
 */
package com.oblalio.snipershooter.levels.bonus;

import android.content.Context;

import com.oblalio.math.Vec2;
import com.oblalio.snipershooter.aim.AimController;
import com.oblalio.snipershooter.aim.SilencedAim;
import com.oblalio.snipershooter.render.GameRenderer;
import com.oblalio.snipershooter.levels.Level;
import com.oblalio.snipershooter.pedestrian.Bystander;
import com.oblalio.snipershooter.pedestrian.PersonAppearance;
import com.oblalio.snipershooter.weapons.Direction;
import com.oblalio.snipershooter.weapons.GrenadeWeapon;
import com.oblalio.snipershooter.weapons.Pose;
import com.oblalio.snipershooter.weapons.Soldier;
import com.oblalio.snipershooter.weapons.TrackingShot;
import com.gun.sniper.free.R;

import java.util.Arrays;

public class MansionLevel extends Level {

    public MansionLevel(Context context) {
        super(context);
    }

    private boolean ready = false;
    /**
     * Both fields are assigned only in attach. update dereferences mainTarget, so attach must run
     * before the first update.
     */
    private Bystander mainTarget,partnerTarget;

    @Override
    public AimController adjustAim(AimController aim) {
        // An aim that is already silenced comes back unchanged, so repeated calls do not wrap it
        // again; otherwise a SilencedAim is built from the old aim's accelerometer and its yaw and
        // pitch limits.
        if (!aim.silenced)
            return new SilencedAim(context, aim.accelerometer, canvas, aim.maxYaw, aim.maxPitch);
        return aim;
    }

    @Override
    public void attach(GameRenderer renderer) {
        super.attach(renderer);

        float              usingScale = scale;
        GrenadeWeapon g1 = new GrenadeWeapon(Direction.east, usingScale, context, canvas, 0, usingScale,
                                                PersonAppearance.st_ak47);
        partnerTarget = new Bystander(usingScale, new Vec2(-1f, -.850f), g1, createFallShot(usingScale, true, true),
                                    PersonAppearance.st_ak47);
        partnerTarget.enableExclamation(true, context, canvas, Direction.east);

        // Unlike g1, this GrenadeWeapon takes an extra 2000 argument before the appearance.
        GrenadeWeapon      g2 = new GrenadeWeapon(Direction.west, usingScale, context, canvas, 0, usingScale, 2000,
                                                PersonAppearance.st_ak47);
        mainTarget = new Bystander(usingScale, new Vec2(0.8f, -.850f), g2, createFallShot(usingScale,
                                                                                                false, true), PersonAppearance.st_ak47);

        // The main target's path runs west from x 0.8 to -0.8, then a GrenadeWeapon step with
        // 3500, then east from -0.8 to x 10, all at y -0.85, the same height as both spawn points.
        mainTarget.addToPath(new TrackingShot(context, canvas, Direction.west, usingScale, 0.4f, new Vec2(0.800f, -0.850f), new Vec2(-0.800f, -0.850f), PersonAppearance.st_ak47));
        mainTarget.addToPath(new GrenadeWeapon(Direction.west, usingScale, context, canvas, 0, usingScale, 3500, PersonAppearance.st_ak47));
        mainTarget.addToPath(new TrackingShot(context, canvas, Direction.east, usingScale, 0.4f, new Vec2(-0.800f, -0.850f), new Vec2(10f,-.850f), PersonAppearance.st_ak47));


        mainTarget.enableExclamation(true, context, canvas, Direction.west);
        // The link is mutual: each target lists the other as a child until update clears the main
        // target's list.
        mainTarget.children.add(partnerTarget);
        partnerTarget.children.add(mainTarget);

        targets.addAll(Arrays.asList(partnerTarget, mainTarget));
        drawers.addAll(Arrays.asList(partnerTarget, mainTarget));
        clients.addAll(Arrays.asList(partnerTarget, mainTarget));

        ready = true;
    }

    @Override
    public void update(long frameTime, long gameTime) {
        super.update(frameTime, gameTime);
        // Once the main target heads off east, it no longer alerts its partner.
        if(mainTarget.current.direction==Direction.east && !mainTarget.children.isEmpty()){
            mainTarget.children.clear();
            mainTarget.enableExclamation(false, context, canvas, Direction.east);
        }
    }

    /**
     * Both targets fall back with linked true; back is true for the partner and false for the main
     * target.
     */
    private Soldier createFallShot(float usingScale, boolean back, boolean linked) {

        return new Soldier(Pose.fallBack, back, linked, context, canvas, 0L, usingScale, PersonAppearance.st_normal);
    }

    @Override
    public boolean missedShot() {
        return false;
    }

    @Override
    public int getBackgroundResource() {
        return R.drawable.mansion_1024;
    }

    @Override
    public boolean isRunning() {
        return ready;
    }

    @Override
    public String getTitle() {
        return "It's done chief.";
    }

    @Override
    public String getDefaultFailMessage() {
        return "You've raised enemy alarms";
    }

    @Override
    public String getFailDescription() {
        return "Be stealth!";
    }

    @Override
    public String getMissionName() {
        return "MERCENARIES ";
    }

    @Override
    public String getTargetName() {
        return "Lord J. Mercs";
    }

    @Override
    public String getIntel() {
        return "Those rebels once worked with us against the crime, but now it seems they betrayed our agency for some quick money. We've spotted two of them in Mr. Chumpy's mansion.";
    }

    @Override
    public String getObjective() {
        return "Clean this mess up, don't let yourself be noticed. You'll use my silenced sniper.";
    }

    @Override
    public float getScaleFactor() {
        // Scale factor 2 is the largest of these six levels.
        return 2f;
    }

    @Override
    public Vec2 createOverlay() {
        return new Vec2(0f, -0.5f);
    }
}
