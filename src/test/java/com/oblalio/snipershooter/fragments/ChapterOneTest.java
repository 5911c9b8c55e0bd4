/*
 * Plays each chapter 1 level from 1500 ms in. It shoots the listed clients to win, then runs the
 * level again and lets time pass, misses or shoots an innocent to reach its loss screen.
 */
package com.oblalio.snipershooter.fragments;

import static com.oblalio.snipershooter.levels.ShotResult.*;
import static org.junit.Assert.assertEquals;

import com.oblalio.snipershooter.pedestrian.Pedestrian;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChapterOneTest {
    private static GamePlay play(int level) {
        return GamePlay.start(1, level).run(1500);
    }

    @Test
    public void hotelLetsAMissPassAndIsWonOnItsTarget() {
        // A miss at the empty point leaves the result at r_unknown, so the level can still be won
        // afterwards.
        GamePlay play = play(1).miss().run(1000);
        assertEquals(r_unknown, play.level.result);
        play.wins(0);
    }

    @Test
    public void windowWallIsWonOnTheBlueCapAndLostWhenAMissSendsHimRunning() {
        GamePlay play = play(2);
        Pedestrian blueCap = play.list("clients").get(0);
        // The blue cap's holder sits 0.245 scale units above his position, and that holder is the
        // point shoot() aims at.
        assertEquals(blueCap.position.y + 0.245f * blueCap.scale, blueCap.holder.getPosition().y, 1e-4f);
        play.wins(0);
        play(2).miss().run(2500).ends(r_lose_enemyEscaped, MissionFailedFragment.class);
    }

    @Test
    public void graffitiIsWonOnTheWalkerAndLostWhenHeWalksOut() {
        play(3).wins(0);
        play(3).run(12500).ends(r_lose_enemyEscaped, MissionFailedFragment.class);
    }

    @Test
    public void stairsAlleyIsWonOnTheDealerAndLostOnAnInnocent() {
        play(4).wins(0);
        GamePlay play = play(4);
        play.shoot(play.list("targets").get(0)).run(100).ends(r_lose_killedInnocent, MissionFailedFragment.class);
    }

    @Test
    public void cafeIsWonOnTheLoanSharkAndLostWhenHisRevolverKillsOurAgent() {
        play(5).wins(0);
        play(5).run(5000).ends(r_lose_clientWasKilled, MissionFailedFragment.class);
    }
}
