package com.oblalio.snipershooter.fragments;

import static com.oblalio.snipershooter.fragments.ChapterFourTest.ends;
import static com.oblalio.snipershooter.fragments.ChapterFourTest.winByShootingClients;

import com.oblalio.snipershooter.levels.ShotResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChapterFiveTest {

    /** The two criminals stand still and nothing else is in the alley: the level has no loss. */
    @Test
    public void silencedAlleyIsWonOnBothCriminals() {
        winByShootingClients(5, 1);
    }

    @Test
    public void schoolWindowIsWonOnTheTeacherAndLostWhenHeWalksOut() {
        winByShootingClients(5, 2);
        ends(GamePlay.start(5, 2).run(37000), ShotResult.r_lose_enemyEscaped, MissionFailedFragment.class);
    }

    @Test
    public void hiddenMenaceIsWonOnAgentGamaAndLostToHisThirdKnife() {
        winByShootingClients(5, 3);
        ends(GamePlay.start(5, 3).run(14000), ShotResult.r_lose_playerWasKilled, MissionFailedFragment.class);
    }

    /** The thief runs back and forth for ever and is alone: the level has no loss. */
    @Test
    public void faucetIsWonOnTheThief() {
        winByShootingClients(5, 4);
    }

    @Test
    public void saveAgentsIsWonOnTheThreeExecutionersAndLostWhenTheyShootTheAgents() {
        winByShootingClients(5, 5);
        ends(GamePlay.start(5, 5).run(8000), ShotResult.r_lose_innocentWasKilled, MissionFailedFragment.class);
    }
}
