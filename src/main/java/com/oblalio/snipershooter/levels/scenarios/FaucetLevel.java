/*
 * A level whose one target, the thief, runs back and forth across the construction background.
 * attach() builds two PistolWeapon paths, one with Direction.west along y = -0.16 from x = 3 to -3
 * and one with Direction.east along y = 0.6 from x = -3 to 3. It starts the thief on the west path
 * and adds him to the base level's target, drawer and client lists. Each update() then moves him
 * onto the other path whenever he passes either edge.
 */
package com.oblalio.snipershooter.levels.scenarios;

import android.content.Context;

import com.oblalio.math.Vec2;
import com.oblalio.snipershooter.levels.Level;
import com.oblalio.snipershooter.pedestrian.Bystander;
import com.oblalio.snipershooter.pedestrian.PersonAppearance;
import com.oblalio.snipershooter.render.GameRenderer;
import com.oblalio.snipershooter.weapons.Direction;
import com.oblalio.snipershooter.weapons.PistolWeapon;
import com.oblalio.snipershooter.weapons.Pose;
import com.oblalio.snipershooter.weapons.Soldier;
import com.gun.sniper.free.R;

public class FaucetLevel extends Level {

    private Bystander thief;
    private PistolWeapon westPath;
    private PistolWeapon eastPath;
    /**
     * Stays false until attach(), so update() and isRunning() never touch the thief before he
     * exists.
     */
    private boolean started = false;
    /**
     * Same point as eastPath's start; the thief is placed here after passing the left edge.
     */
    private Vec2 leftTarget = new Vec2(-3f, 0.6f);
    /**
     * Same point as westPath's start, used after he passes the right edge.
     */
    private Vec2 rightTarget = new Vec2(3f, -0.16f);

    public FaucetLevel(Context context) {
        super(context);
    }

    @Override
    public int getBackgroundResource() {
        return R.drawable.construction_1024;
    }

    @Override
    public int getOverlayResource() {
        return R.drawable.construction_layers_1024;
    }

    @Override
    public boolean isRunning() {
        return started;
    }

    @Override
    public void update(final long frameTime, final long gameTime) {
        super.update(frameTime, gameTime);

        if (started) {
            // Once the thief has left the screen on one side, send him back along the opposite path
            if (thief.isMoving() && (thief.current.getElapsed() > 2500L)) {
                // Both bounds are strict, so x exactly -3 or 3 keeps the current path. Example: x
                // = -3.1 moves him to (-3, 0.6) and onto eastPath.
                if (thief.position.x < -3) {
                    thief.position.set(leftTarget);
                    thief.current = eastPath;

                } else if (thief.position.x > 3f) {
                    thief.position.set(rightTarget);
                    thief.current = westPath;
                }
                // Runs with the new or unchanged path, and is reached only while the thief is
                // moving and that path reports more than 2500 ms elapsed.
                thief.current.update(thief, gameTime);
            }
        }

    }

    @Override
    public void attach(GameRenderer gameRenderer) {
        super.attach(gameRenderer);

        westPath = new PistolWeapon(context, canvas, Direction.west, scale, 1f, new Vec2(3, -0.16f), new Vec2(-3, -0.16f));

        // The thief begins at westPath's first point, (3, -0.16), with westPath as his current
        // path.
        thief = new Bystander(scale, new Vec2(3, -0.16f), westPath, new Soldier(Pose.knee, false, false, context, canvas, 0L, scale, PersonAppearance.st_normal), PersonAppearance.st_normal);

        eastPath = new PistolWeapon(context, canvas, Direction.east, scale, 1f, new Vec2(-3f, 0.6f), new Vec2(3, 0.6f));

        targets.add(thief);
        drawers.add(thief);
        clients.add(thief);

        // Set last, once the thief and both paths exist, because update() and isRunning() depend
        // on this flag.
        started = true;
    }

    @Override
    public String getTitle() {
        return "Happy death!";
    }

    @Override
    public String getDefaultFailMessage() {
        return "The fraudster escaped!";
    }

    @Override
    public String getFailDescription() {
        return "He's fast, but he's not going anywhere!";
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
        return "The fraudster escaped!";
    }

    @Override
    public String getInnocentKilledMessage() {
        return "Don't ever do that!";
    }

    @Override
    public String getMissionName() {
        return "Silence";
    }

    @Override
    public String getTargetName() {
        return "John Faucet";
    }

    @Override
    public String getIntel() {
        return "A saboteur, he invades construction sites and steals all faucets!";
    }

    @Override
    public String getObjective() {
        return "Game him over!";
    }

    @Override
    public float getScaleFactor() {
        return 1.3f;
    }

    @Override
    public Vec2 createOverlay() {
        return new Vec2(0, 0.3f);
    }
}
