package com.oblalio.snipershooter.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.gun.sniper.free.R;
import com.oblalio.math.Vec2;
import com.oblalio.snipershooter.levels.ShotResult;
import com.oblalio.snipershooter.pedestrian.Pedestrian;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

@RunWith(RobolectricTestRunner.class)
public class ChapterFourTest {

    /** Shoots every client 1000 ms apart from 1.5 s on; the level must be won and say so. */
    static void winByShootingClients(int chapter, int level) {
        GamePlay play = GamePlay.start(chapter, level).run(1500);
        for (Pedestrian client : play.list("clients")) {
            play.shoot(client).run(1000);
        }
        ends(play, ShotResult.r_win, MissionAccomplishedFragment.class);
    }

    static void ends(GamePlay play, ShotResult result, Class<?> screen) {
        assertEquals(result, play.level.result);
        play.run(play.level.getDuration() + 200);
        assertEquals(screen, play.activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container).getClass());
    }

    @Test
    public void bankIsWonByHittingOnlyTheCriminalAndLostAfterFiveSecondsWithTheRevolver() throws Exception {
        GamePlay play = GamePlay.start(4, 1).run(1500);
        Vec2 criminal = play.list("clients").get(0).holder.getPosition();
        Vec2 hostage = play.list("targets").get(0).holder.getPosition();
        play.shootAt(new Vec2(criminal).subtract(hostage).scale(0.4f).add(criminal));
        ends(play, ShotResult.r_win, MissionAccomplishedFragment.class);

        List<ShadowMediaPlayer> players = new CopyOnWriteArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        ends(GamePlay.start(4, 1).run(5100), ShotResult.r_lose_timeElapsed, MissionFailedFragment.class);
        Predicate<ShadowMediaPlayer> revolver = p -> p.getSourceResId() == R.raw.revolver && p.getState() == ShadowMediaPlayer.State.STARTED;
        for (int wait = 0; wait < 250 && players.stream().noneMatch(revolver); wait++) {
            Thread.sleep(20);
        }
        assertTrue(players.stream().anyMatch(revolver));
    }

    @Test
    public void phoneBoothIsWonOnThePranksterAndLostOnAPasserBy() {
        winByShootingClients(4, 2);
        GamePlay play = GamePlay.start(4, 2).run(1500);
        play.shoot(play.list("targets").get(6));
        ends(play, ShotResult.r_lose_killedInnocent, MissionFailedFragment.class);
    }

    @Test
    public void speedyIsWonOnTheCarAndLostWhenItDrivesAway() {
        winByShootingClients(4, 3);
        ends(GamePlay.start(4, 3).run(4000), ShotResult.r_lose_enemyEscaped, MissionFailedFragment.class);
    }

    @Test
    public void wildWestIsWonOnTheCowboyAndLostWhenHeEscapes() {
        winByShootingClients(4, 4);
        ends(GamePlay.start(4, 4).run(8000), ShotResult.r_lose_enemyEscaped, MissionFailedFragment.class);
    }

    @Test
    public void hangarIsWonOnTheThreeParachutistsAndLostWhenTheyShootTheGroundCrew() {
        winByShootingClients(4, 5);
        ends(GamePlay.start(4, 5).run(15000), ShotResult.r_lose_innocentWasKilled, MissionFailedFragment.class);
    }
}
