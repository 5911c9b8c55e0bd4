/*
 * Checks the chapter 2 levels. Each is won by shooting its clients in a set order, and
 * shotFirstClient shoots only client 0 after a delay to show the loss that follows.
 */
package com.oblalio.snipershooter.fragments;

import static org.junit.Assert.assertEquals;

import com.oblalio.snipershooter.levels.ShotResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChapterTwoTest {
    /**
     * Returns straight after the shot without running frames, so callers add run() when the loss
     * comes later.
     */
    private static GamePlay shotFirstClient(int level, long ms) {
        GamePlay play = GamePlay.start(2, level).run(ms);
        return play.shoot(play.list("clients").get(0));
    }

    @Test
    public void hideAndSeekWinsOnTheCallerInTheBoothAndLosesOnAPasserBy() {
        GamePlay.start(2, 1).run(1500).wins(0);
        GamePlay play = GamePlay.start(2, 1).run(1500);
        play.shoot(play.list("targets").get(4));
        assertEquals(ShotResult.r_lose_killedInnocent, play.level.result);
    }

    @Test
    public void trainNeedsBothTwinsBeforeTheSecondRunsOff() {
        GamePlay.start(2, 2).run(1500).wins(0, 1);
        assertEquals(ShotResult.r_lose_enemyEscaped, shotFirstClient(2, 1500).run(5000).level.result);
    }

    @Test
    public void bankWinsWhenOnlyTheRobberIsUnderTheAimAndLosesThroughAForegroundHead() {
        // At 3500 ms the robber is alone under the aim. Shooting client 0 at 1500 ms kills a
        // foreground innocent instead.
        GamePlay.start(2, 3).run(3500).wins(0);
        assertEquals(ShotResult.r_lose_killedInnocent, shotFirstClient(3, 1500).level.result);
    }

    @Test
    public void hangarWinsFromTheBackRowForwardAndRaisesTheAlarmFromTheFront() {
        // The order matters: clients 3 and 2 in the back row go first, while starting with client
        // 0 raises the alarm.
        GamePlay.start(2, 4).run(1500).wins(3, 2, 0, 1);
        assertEquals(ShotResult.r_lose_raisedAlarms, shotFirstClient(4, 1500).level.result);
    }

    @Test
    public void triadNeedsAllThreeBeforeTheOthersRunOff() {
        GamePlay.start(2, 5).run(1500).wins(0, 1, 2);
        assertEquals(ShotResult.r_lose_enemyEscaped, shotFirstClient(5, 1500).run(6000).level.result);
    }
}
