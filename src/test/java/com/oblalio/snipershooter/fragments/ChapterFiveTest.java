package com.oblalio.snipershooter.fragments;

import com.oblalio.snipershooter.levels.ShotResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChapterFiveTest {

    /** The two criminals stand still and nothing else is in the alley: the level has no loss. */
    @Test
    public void silencedAlleyIsWonOnBothCriminals() {
        GamePlay.start(5, 1).run(1500).wins(0, 1);
    }

    @Test
    public void schoolWindowIsWonOnTheTeacherAndLostWhenHeWalksOut() {
        GamePlay.start(5, 2).run(1500).wins(0);
        GamePlay.start(5, 2).run(37000).ends(ShotResult.r_lose_enemyEscaped, MissionFailedFragment.class);
    }

    @Test
    public void hiddenMenaceIsWonOnAgentGamaAndLostToHisThirdKnife() {
        GamePlay.start(5, 3).run(1500).wins(0);
        GamePlay.start(5, 3).run(14000).ends(ShotResult.r_lose_playerWasKilled, MissionFailedFragment.class);
    }

    /** The thief runs back and forth for ever and is alone: the level has no loss. */
    @Test
    public void faucetIsWonOnTheThief() {
        GamePlay.start(5, 4).run(1500).wins(0);
    }

    @Test
    public void saveAgentsIsWonOnTheThreeExecutionersAndLostWhenTheyShootTheAgents() {
        GamePlay.start(5, 5).run(1500).wins(0, 1, 2);
        GamePlay.start(5, 5).run(8000).ends(ShotResult.r_lose_innocentWasKilled, MissionFailedFragment.class);
    }
}
