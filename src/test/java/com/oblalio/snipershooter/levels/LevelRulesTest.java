/*
 * Checks level rules on a running renderer: which pedestrians a shot kills, the order in which the
 * losses are checked before a win, and how a pedestrian walks its path and then flees. Each test
 * takes its level from GamePlay.start(1, 1) and adds its own pedestrians to the level's targets
 * and clients lists. The Rules subclass forces the missed-shot and time-out checks, so each
 * outcome can be reached directly through onShot.
 */
package com.oblalio.snipershooter.levels;

import static com.oblalio.snipershooter.levels.ShotResult.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.oblalio.math.Vec2;
import com.oblalio.snipershooter.aim.AimController;
import com.oblalio.snipershooter.fragments.GamePlay;
import com.oblalio.snipershooter.levels.missions.HotelLevel;
import com.oblalio.snipershooter.pedestrian.Bystander;
import com.oblalio.snipershooter.pedestrian.Pedestrian;
import com.oblalio.snipershooter.pedestrian.PersonAppearance;
import com.oblalio.snipershooter.weapons.Direction;
import com.oblalio.snipershooter.weapons.GrenadeWeapon;
import com.oblalio.snipershooter.weapons.ShotgunWeapon;
import com.oblalio.snipershooter.weapons.Soldier;
import com.oblalio.snipershooter.weapons.Trajectory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LevelRulesTest {
    private GamePlay play;
    private AimController aim;

    /** Chapter 1's first level with switches for the two losses no level of it can reach. */
    static class Rules extends HotelLevel {
        /**
         * Fixed answers for missedShot and timeRanOut; the level's own state does not affect them.
         */
        final boolean miss, late;

        Rules(GamePlay play, boolean miss, boolean late) {
            super(play.activity);
            this.miss = miss;
            this.late = late;
            // Binds the new level to the renderer already running, so its update and onShot calls
            // act on live objects.
            attach(play.renderer);
        }

        @Override
        public boolean missedShot() {
            return miss;
        }

        @Override
        public boolean timeRanOut() {
            return late;
        }
    }

    @Before
    public void setUp() {
        play = GamePlay.start(1, 1);
        aim = (AimController) GamePlay.read(play.renderer, "weapon");
    }

    /**
     * A pedestrian standing at (x, -0.7) facing east, sized at 0.85 of the level scale.
     */
    private static Pedestrian person(Level level, float x) {
        return Bystander.createGrenade(new Vec2(x, -0.7f), Direction.east, 0.85f * level.scale, new Soldier(), null,
                level.context, level.canvas, PersonAppearance.st_normal);
    }

    private static Trajectory stand(Level level) {
        return new GrenadeWeapon(Direction.east, level.scale, level.context, level.canvas, 0, level.scale, 100);
    }

    @Test
    public void aShotKillsEveryLivingPedestrianUnderTheAimAndNoOneElse() {
        Level level = play.run(500).level;
        // The twin at 0.6 is under the aim when it is on the client and dies with it; the other at
        // -0.6 is out of reach and keeps moving. The result is r_lose_killedInnocent.
        Pedestrian client = level.clients.get(0), twin = person(level, 0.6f), other = person(level, -0.6f);
        level.targets.add(twin);
        level.targets.add(other);

        play.shootAt(new Vec2(client.holder.getPosition()));
        assertFalse(client.isMoving());
        assertFalse(twin.isMoving());
        assertTrue(other.isMoving());
        assertEquals(r_lose_killedInnocent, level.result);

        // A second shot 1000 ms later at the same spot finds no living pedestrian there. It is
        // still counted, giving 2 shots, and marks the level missed.
        play.run(1000).shootAt(client.holder.getPosition());
        assertEquals(2, level.shotCount);
        assertTrue(level.missed);
    }

    @Test
    public void lossesAreCheckedInTheirOrderBeforeTheWin() {
        ShotResult[] order = {r_lose_killedClient, r_lose_killedInnocent, r_lose_missedTheShot, r_lose_raisedAlarms,
                r_lose_killedBeforeDueTime, r_win};
        for (int first = 0; first < order.length; first++) {
            // Each pass turns on the case at index first and every later case, and turns off every
            // earlier one. For example, when first is 1 the innocent is a target and missedShot,
            // timeRanOut and the exclamation are all on, yet r_lose_killedInnocent wins. When
            // first is 4, only timeRanOut is on and the client is shot, giving
            // r_lose_killedBeforeDueTime.
            Rules level = new Rules(play, first <= 2, first <= 4);
            Pedestrian client = level.clients.get(0), agent = person(level, -0.6f), innocent = person(level, -0.6f);
            agent.setArmed(true);
            if (first == 0) level.targets.add(agent);
            if (first <= 1) level.targets.add(innocent);
            client.enableExclamation(first <= 3, level.context, level.canvas, Direction.east);

            // The agent and the innocent stand on the same spot, so when first is 0 the shot at
            // the innocent also hits the agent. Cases 4 and 5 shoot the client instead.
            level.onShot(new Vec2((first <= 3 ? innocent : client).holder.getPosition()), aim, 0);
            assertEquals(order[first].name(), order[first], level.result);
        }
    }

    @Test
    public void aPathLoopsBackToItsLoopIndexAndAShotSendsTheClientFleeingOutOfTheLevel() {
        Rules level = new Rules(play, false, false);
        Trajectory a = stand(level), b = stand(level), c = stand(level);
        Trajectory flee = new ShotgunWeapon(level.context, level.canvas, Direction.east, level.scale, 20, new Vec2(), new Vec2(10, 0));
        // The path is a, b and c with loop index 1, plus a separate flee path; the walker is both
        // a target and a client.
        Pedestrian walker = new Pedestrian(level.scale, new Vec2(), new ArrayList<>(List.of(a, b, c)),
                new ArrayList<>(List.of(flee)), 1, new Soldier(), PersonAppearance.st_normal);
        level.targets.add(walker);
        level.clients.add(walker);

        List<Trajectory> walked = new ArrayList<>(List.of(a));
        long t = 0;
        while (walked.size() < 5) {
            level.update(20, t += 20);
            if (walker.current != walked.get(walked.size() - 1)) walked.add(walker.current);
        }
        // After c, the walker returns to index 1 (b) instead of to a, giving a, b, c, b, c with no
        // result yet.
        assertEquals(List.of(a, b, c, b, c), walked);
        assertEquals(r_unknown, level.result);

        // The shot at (0, 3.4) leaves the walker alive but switches it to its flee path. Within
        // 200 frames of 20 ms, about 4 s, the level reports r_lose_enemyEscaped while the walker
        // is still moving.
        level.onShot(new Vec2(0, 3.4f), aim, t);
        assertSame(flee, walker.current);
        for (int frame = 0; frame < 200 && level.result == r_unknown; frame++) level.update(20, t += 20);
        assertEquals(r_lose_enemyEscaped, level.result);
        assertTrue(walker.isMoving());
    }
}
