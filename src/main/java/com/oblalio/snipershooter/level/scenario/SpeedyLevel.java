/*
 * Sets up a street scene with six walking bystanders on the row z = -0.3, a car on the lower row z
 * = -0.65 and a pedestrian who stands still until the car stops. The car is the only client, and
 * its x position decides whether anyEnemyEscaped defers to the base check. attach builds
 * everything and sets ready, which isRunning reports. update reads car, so it must not run before
 * attach.
 */
package com.oblalio.snipershooter.level.scenario;

import android.content.Context;

import com.oblalio.math.Vec2;
import com.oblalio.snipershooter.levels.Level;
import com.oblalio.snipershooter.pedestrian.Bystander;
import com.oblalio.snipershooter.pedestrian.PersonAppearance;
import com.oblalio.snipershooter.pedestrian.WalkingPerson;
import com.oblalio.snipershooter.render.GameRenderer;
import com.oblalio.snipershooter.weapons.Direction;
import com.oblalio.snipershooter.weapons.DirectedShot;
import com.oblalio.snipershooter.weapons.GrenadeWeapon;
import com.oblalio.snipershooter.weapons.PistolWeapon;
import com.oblalio.snipershooter.weapons.Pose;
import com.oblalio.snipershooter.weapons.RifleWeapon;
import com.oblalio.snipershooter.weapons.ShotgunWeapon;
import com.oblalio.snipershooter.weapons.Soldier;
import com.oblalio.snipershooter.weapons.TrackingShot;
import com.gun.sniper.free.R;

import java.util.Arrays;

public class SpeedyLevel extends Level {

    /**
     * Null until attach runs. It starts at x = 3.6 on a rifle path and is the one entry in
     * clients.
     */
    private Bystander car;
    /**
     * Added to drawers but not to targets.
     */
    private WalkingPerson pedestrian;
    private boolean ready = false;

    public SpeedyLevel(final Context ctx) {
        super(ctx);
    }

    @Override
    public float getScaleFactor() {
        return 1.6f;
    }

    @Override
    public Vec2 createOverlay() {
        return new Vec2();
    }

    /**
     * Each tick, the pedestrian moves at -0.9 only after the car is killed and stands still
     * otherwise.
     */
    @Override
    public void update(long frameTime, long gameTime) {
        // The base update runs first, so the pedestrian's move this tick comes after it.
        super.update(frameTime, gameTime);
        // This dereferences car, which only attach assigns, so calling update before attach throws
        // a NullPointerException.
        if (!car.isMoving()) {
            pedestrian.move(frameTime, -0.9f);
        }
    }

    @Override
    public void attach(final GameRenderer renderer) {
        super.attach(renderer);
        // Copies the inherited scale field into a local, which every weapon, soldier and bystander
        // below receives.
        float scale = this.scale;
        // The shared row height for b1 to b6. It is set to -0.65 later for the car and the
        // pedestrian.
        float z = -0.3f;

        Vec2 start = new Vec2(-0.6f, z);
        GrenadeWeapon grenade = new GrenadeWeapon(Direction.west, scale, context, canvas, 0l, scale);
        Soldier soldier = new Soldier(Pose.fallBack, false, true, context, canvas, 0L, scale, PersonAppearance.st_normal);
        // Each bystander is built with a first weapon, then given a shotgun or pistol through
        // addToReturnPath. Reassigning start afterwards only rebinds the variable, so every
        // bystander keeps the Vec2 it was given.
        Bystander b1 = new Bystander(scale, start, grenade, soldier, PersonAppearance.st_normal);

        // This new start is for b2's tracking shot. b1's return shotgun below gets its own new
        // Vec2() as its first point, not start.
        start = new Vec2(-1.4f, z);
        // Each bystander's return path ends at x = 10 or -10. That is well beyond every start
        // position used here, the largest of which is 3.7.
        ShotgunWeapon trajectory = new ShotgunWeapon(context, canvas, Direction.east, scale, 0.5f, new Vec2(), new Vec2(10, z));
        b1.addToReturnPath(trajectory);
        TrackingShot tracking = new TrackingShot(context, canvas, Direction.east, scale, 0.29f, start, new Vec2(2.f, z));
        soldier = new Soldier(Pose.fallBack, false, true, context, canvas, 0L, scale, PersonAppearance.st_normal);
        // b2 begins at x = -1.4 and tracks east toward x = 2.
        Bystander b2 = new Bystander(scale, start, tracking, soldier, PersonAppearance.st_normal);

        trajectory = new ShotgunWeapon(context, canvas, Direction.east, scale, 0.9f, new Vec2(), new Vec2(-10, z));
        b2.addToReturnPath(trajectory);
        start = new Vec2(0.f, z);
        // b3 begins at x = 0 and tracks west toward x = -5.
        tracking = new TrackingShot(context, canvas, Direction.west, scale, 0.25f, start, new Vec2(-5.f, z));
        soldier = new Soldier(Pose.fallBack, false, true, context, canvas, 0L, scale, PersonAppearance.st_normal);
        Bystander b3 = new Bystander(scale, start, tracking, soldier, PersonAppearance.st_normal);

        trajectory = new ShotgunWeapon(context, canvas, Direction.west, scale, -0.9f, new Vec2(), new Vec2(10, z));
        b3.addToReturnPath(trajectory);
        start = new Vec2(1.6f, z);
        // b4 begins at x = 1.6 and tracks west toward x = -2.
        tracking = new TrackingShot(context, canvas, Direction.west, scale, 0.33f, start, new Vec2(-2.f, z));
        soldier = new Soldier(Pose.fallBack, false, true, context, canvas, 0L, scale, PersonAppearance.st_normal);
        Bystander b4 = new Bystander(scale, start, tracking, soldier, PersonAppearance.st_normal);

        trajectory = new ShotgunWeapon(context, canvas, Direction.west, scale, 0.9f, new Vec2(), new Vec2(-10, z));
        b4.addToReturnPath(trajectory);
        // b5 and b6 use a DirectedShot instead of a TrackingShot. Their soldiers pass true as the
        // second constructor argument, whereas b1 to b4 pass false.
        DirectedShot directed = new DirectedShot(Direction.east, scale, context, canvas, 0l, scale, PersonAppearance.st_normal);
        start = new Vec2(0.f, z);
        soldier = new Soldier(Pose.fallBack, true, true, context, canvas, 0L, scale, PersonAppearance.st_normal);
        Bystander b5 = new Bystander(scale, start, directed, soldier, PersonAppearance.st_normal);

        // b5 is the only bystander whose return path is a PistolWeapon; the others return on a
        // ShotgunWeapon.
        PistolWeapon pistol = new PistolWeapon(context, canvas, Direction.west, scale, 0.45f, new Vec2(), new Vec2(-10, z));
        b5.addToReturnPath(pistol);
        directed = new DirectedShot(Direction.west, scale, context, canvas, 0l, scale, PersonAppearance.st_normal);
        start = new Vec2(0.2f, z);
        soldier = new Soldier(Pose.fallBack, true, true, context, canvas, 0L, scale, PersonAppearance.st_normal);
        Bystander b6 = new Bystander(scale, start, directed, soldier, PersonAppearance.st_normal);

        trajectory = new ShotgunWeapon(context, canvas, Direction.west, scale, 0.5f, new Vec2(), new Vec2(-10, z));
        b6.addToReturnPath(trajectory);

        // Moves the car and the pedestrian to a lower row than the bystanders.
        z = -0.65f;
        start = new Vec2(3.6f, z);
        RifleWeapon rifle = new RifleWeapon(context, canvas, Direction.east, scale, 0.9f, start, new Vec2(-10, z));
        soldier = new Soldier(Pose.car, false, true, context, canvas, 0L, scale, PersonAppearance.st_normal);
        // Disables blood for the car-pose soldier. Every other soldier here keeps its default.
        soldier.hasBlood = false;
        car = new Bystander(scale, start, rifle, soldier, PersonAppearance.st_normal);
        // Gives the car the speed 2.5; no other bystander here has setSpeed called.
        car.setSpeed(2.5f);
        // The pedestrian is placed at x = 3.7, just past the car's 3.6 start, on the same row.
        pedestrian = new WalkingPerson(context, canvas, 1.2f, new Vec2(3.7f, z));

        // Targets include the car and all six bystanders but not the pedestrian.
        targets.addAll(Arrays.asList(car, b1, b2, b3, b4, b5, b6));
        // The drawers order differs from the targets order: b5 and b6 come before b3 and b4, and
        // the car and the pedestrian are added last.
        drawers.addAll(Arrays.asList(b1, b2, b5, b6, b3, b4, car, pedestrian));
        clients.add(car);
        // Set only after all lists are filled, so isRunning stays false until then.
        ready = true;
    }

    @Override
    public boolean anyEnemyEscaped(final long frameTime, final long gameTime) {
        // While the car is right of centre, no escape is reported. For example, x = 1.0 returns
        // false, while x = 0 or x = -0.4 falls through to the base check.
        return car.position.x > 0.f ? false : super.anyEnemyEscaped(frameTime, gameTime);
    }

    @Override
    public boolean missedShot() {
        // This always returns false, whatever the shot did.
        return false;
    }

    @Override
    public String getTitle() {
        return "You definitely deserve a reward.";
    }

    @Override
    public String getDefaultFailMessage() {
        return "That's way he is called Speedy";
    }

    @Override
    public String getFailDescription() {
        // The same text is returned whatever the result.
        return "Aim for the driver!";
    }

    @Override
    public String getMissionName() {
        return "FAST & FURIOUS ";
    }

    @Override
    public String getTargetName() {
        return "Speedy Scott";
    }

    @Override
    public String getIntel() {
        return "Drunk driving is very dangerous. Make the world a safer place.";
    }

    @Override
    public String getObjective() {
        return "Eliminate the threat.";
    }

    @Override
    public int getBackgroundResource() {
        return R.drawable.cafe_1024;
    }

    @Override
    public boolean isRunning() {
        // Reports the ready flag, which only attach sets.
        return ready;
    }

}
