package com.oblalio.snipershooter.fragments;

import static com.oblalio.snipershooter.levels.ShotResult.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.gun.sniper.free.R;
import com.oblalio.snipershooter.levels.ShotResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChapterOneTest {
    private static GamePlay play(int level) {
        return GamePlay.start(1, level).run(1500);
    }

    private static void ends(GamePlay play, ShotResult result, Class<?> screen) {
        assertEquals(result, play.level.result);
        play.run(play.level.getDuration() + 500);
        assertTrue(screen.isInstance(play.activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container)));
    }

    private static void wins(GamePlay play) {
        ends(play.shoot(play.list("clients").get(0)).run(100), r_win, MissionAccomplishedFragment.class);
    }

    private static void loses(GamePlay play, ShotResult result) {
        ends(play, result, MissionFailedFragment.class);
    }

    @Test
    public void hotelLetsAMissPassAndIsWonOnItsTarget() {
        GamePlay play = play(1).miss().run(1000);
        assertEquals(r_unknown, play.level.result);
        wins(play);
    }

    @Test
    public void windowWallIsWonOnTheBlueCapAndLostWhenAMissSendsHimRunning() {
        wins(play(2));
        loses(play(2).miss().run(2500), r_lose_enemyEscaped);
    }

    @Test
    public void graffitiIsWonOnTheWalkerAndLostWhenHeWalksOut() {
        wins(play(3));
        loses(play(3).run(12500), r_lose_enemyEscaped);
    }

    @Test
    public void stairsAlleyIsWonOnTheDealerAndLostOnAnInnocent() {
        wins(play(4));
        GamePlay play = play(4);
        loses(play.shoot(play.list("targets").get(0)).run(100), r_lose_killedInnocent);
    }

    @Test
    public void cafeIsWonOnTheLoanSharkAndLostWhenHisRevolverKillsOurAgent() {
        wins(play(5));
        loses(play(5).run(5000), r_lose_clientWasKilled);
    }
}
