/*
 * Plays each chapter 4 level through GamePlay and checks both its winning shots and the way it is
 * lost. Where a loss is marked by a sound, players() installs a ShadowMediaPlayer create listener
 * before the losing run, so each player created afterwards is collected. started(clip) then
 * matches a player of that resource in STARTED state. The last test checks that a parachutist who
 * is shot keeps falling at the rate he had before.
 */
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
    private static Predicate<ShadowMediaPlayer> started(int clip) {
        return p -> p.getSourceResId() == clip && p.getState() == ShadowMediaPlayer.State.STARTED;
    }

    private static List<ShadowMediaPlayer> players() {
        // Copy-on-write, so streaming the list while the listener appends does not throw.
        List<ShadowMediaPlayer> players = new CopyOnWriteArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        return players;
    }

    @Test
    public void bankIsWonByHittingOnlyTheCriminalAndLostAfterFiveSecondsWithTheRevolver() throws Exception {
        GamePlay play = GamePlay.start(4, 1).run(1500);
        Vec2 criminal = play.list("clients").get(0).holder.getPosition();
        Vec2 hostage = play.list("targets").get(0).holder.getPosition();
        // Aims 0.4 of the hostage-to-criminal distance past the criminal, on the side away from
        // the hostage. For a criminal at (1,0) and a hostage at (0,0), the point is (1.4,0).
        play.shootAt(new Vec2(criminal).subtract(hostage).scale(0.4f).add(criminal));
        play.ends(ShotResult.r_win, MissionAccomplishedFragment.class);

        List<ShadowMediaPlayer> players = players();
        GamePlay.start(4, 1).run(5100).ends(ShotResult.r_lose_timeElapsed, MissionFailedFragment.class);
        Predicate<ShadowMediaPlayer> revolver = started(R.raw.revolver);
        // Lets the revolver clip start after ends returns, polling up to 250 times 20 ms apart
        // (about 5 seconds).
        for (int wait = 0; wait < 250 && players.stream().noneMatch(revolver); wait++) {
            Thread.sleep(20);
        }
        assertTrue(players.stream().anyMatch(revolver));
    }

    @Test
    public void phoneBoothIsWonOnThePranksterAndLostOnAPasserBy() {
        GamePlay.start(4, 2).run(1500).wins(0);
        GamePlay play = GamePlay.start(4, 2).run(1500);
        // Index 6 of targets is shot as the passer-by.
        play.shoot(play.list("targets").get(6));
        play.ends(ShotResult.r_lose_killedInnocent, MissionFailedFragment.class);
    }

    @Test
    public void speedyIsWonOnTheCarAndLostWhenItDrivesAway() {
        GamePlay.start(4, 3).run(1500).wins(0);
        GamePlay.start(4, 3).run(4000).ends(ShotResult.r_lose_enemyEscaped, MissionFailedFragment.class);
    }

    @Test
    public void wildWestIsWonOnTheCowboyAndLostWhenHeEscapes() {
        GamePlay.start(4, 4).run(1500).wins(0);
        GamePlay.start(4, 4).run(8000).ends(ShotResult.r_lose_enemyEscaped, MissionFailedFragment.class);
    }

    @Test
    public void hangarIsWonOnTheThreeParachutistsAndLostWhenTheyShootTheGroundCrew() {
        GamePlay.start(4, 5).run(1500).wins(0, 1, 2);
        List<ShadowMediaPlayer> players = players();
        GamePlay.start(4, 5).run(15000).ends(ShotResult.r_lose_innocentWasKilled, MissionFailedFragment.class);
        assertTrue(players.stream().anyMatch(started(R.raw.ak47_varios_tiros)));
    }

    @Test
    public void aShotParachutistFallsOnAtTheSpeedHeCameDown() {
        GamePlay play = GamePlay.start(4, 5).run(1500);
        // Each parachutist's fall over 500 ms is measured before the shot and again from 100 ms
        // after it. The two falls must agree within 0.005.
        for (Pedestrian parachutist : play.list("clients")) {
            float y = parachutist.position.y;
            play.run(500);
            float descent = y - parachutist.position.y;
            play.shoot(parachutist).run(100);
            y = parachutist.position.y;
            play.run(500);
            assertEquals(descent, y - parachutist.position.y, 0.005f);
        }
    }
}
