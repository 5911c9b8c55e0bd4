/*
 * Each chapter 3 level is won through GamePlay.wins and then lost through missesWithoutAllowance.
 * The mansion level instead checks the timing of its shots.
 */
package com.oblalio.snipershooter.fragments;

import static org.junit.Assert.assertEquals;

import com.oblalio.math.Vec2;
import com.oblalio.snipershooter.levels.ShotResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChapterThreeTest {
    /** Puts the scope's centre on the target without allowing for wind or distance: a miss, and he runs. */
    private static void missesWithoutAllowance(int level) {
        GamePlay play = GamePlay.start(3, level).run(1500);
        Vec2 head = play.list("clients").get(0).holder.getPosition();
        // screenToWorld of the origin is the same shift that GamePlay.shootAt subtracts. Adding it
        // here makes the aim offset equal the head's position exactly, with no allowance.
        Vec2 allowance = play.renderer.screenToWorld(new Vec2());
        play.shootAt(new Vec2(head.x + allowance.x, head.y + allowance.y)).run(6000);
        assertEquals(ShotResult.r_lose_enemyEscaped, play.level.result);
    }

    @Test
    public void cornerAllowsForDistance() {
        GamePlay.start(3, 1).run(1500).wins(0);
        missesWithoutAllowance(1);
    }

    @Test
    public void constructionAllowsForWind() {
        GamePlay.start(3, 2).run(1500).wins(0);
        missesWithoutAllowance(2);
    }

    @Test
    public void bridgeAllowsForWindAndDistance() {
        GamePlay.start(3, 3).run(1500).wins(0);
        missesWithoutAllowance(3);
    }

    @Test
    public void mansionWinsOnThePartnerOnceTheLeaderTurnsAwayAndRaisesTheAlarmBefore() {
        // Waiting 10500 ms lets the leader turn away before both are shot. At 1500 ms, shooting
        // client 0 raises the alarm instead.
        GamePlay.start(3, 4).run(10500).wins(0, 1);
        GamePlay play = GamePlay.start(3, 4).run(1500);
        play.shoot(play.list("clients").get(0));
        assertEquals(ShotResult.r_lose_raisedAlarms, play.level.result);
    }

    @Test
    public void politicianAllowsForDistance() {
        GamePlay.start(3, 5).run(1500).wins(0);
        missesWithoutAllowance(5);
    }
}
