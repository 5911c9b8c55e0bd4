/*
 * Checks GameData's stored progress under Robolectric. setUp clears the singleton so each test
 * gets a fresh GameData over the application context. Tests either write raw JSON into shared
 * preferences or call setters, then read back through the getters. The cases are stars padded or
 * cut to five chapters, chapter locks, owned weapons and a round trip of InGameStats.
 */
package com.oblalio.snipershooter.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class GameDataTest {
    private Context context;
    private GameData data;

    @Before
    public void setUp() throws Exception {
        Field instance = GameData.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        context = RuntimeEnvironment.getApplication();
        data = GameData.getInstance(context);
    }

    @Test
    public void starsArePaddedOrCutToFiveChapters() {
        // Two stored values are padded with zeros to five, and seven are cut to the first five. A
        // chapter of 7 falls outside the five and leaves the array at length 5.
        context.getSharedPreferences("a", Context.MODE_PRIVATE).edit().putString("b", "[3,1]").commit();
        assertArrayEquals(new int[] {3, 1, 0, 0, 0}, data.getStars());

        context.getSharedPreferences("a", Context.MODE_PRIVATE).edit().putString("b", "[1,2,3,1,2,3,1]").commit();
        assertArrayEquals(new int[] {1, 2, 3, 1, 2}, data.getStars());

        data.setStarsOnChapter(2, 7);
        assertEquals(0, data.getStarsOnChapter(7));
        assertEquals(5, data.getStars().length);
    }

    @Test
    public void chapterOneIsOpenAndAChapterOpensWithThePreviousChaptersStars() {
        // Only chapter 1 starts open. After the calls below, index 1 opens and index 2 stays
        // locked.
        boolean[] locked = data.getLockedChapters();
        assertFalse(locked[0]);
        for (int i = 1; i < GameData.CHAPTERS; i++) {
            assertTrue(locked[i]);
        }

        data.unlockChapter(2);
        data.setStarsOnChapter(2, 2);
        locked = data.getLockedChapters();
        assertFalse(locked[1]);
        assertTrue(locked[2]);
    }

    @Test
    public void weaponZeroIsAlwaysOwnedAndAPurchasePastTheListIsIgnored() {
        // Even a stored list that marks weapon 0 unowned comes back with it owned. Index 9 is past
        // the five weapons and changes nothing.
        context.getSharedPreferences("a", Context.MODE_PRIVATE).edit().putString("f", "[false,false]").commit();
        assertTrue(data.getPurchasedWeapons()[0]);

        data.purchaseWeapon(9);
        assertArrayEquals(new boolean[] {true, false, false, false, false}, data.getPurchasedWeapons());

        data.purchaseWeapon(3);
        assertTrue(data.getPurchasedWeapons()[3]);
    }

    @Test
    public void inGameStatsAreSavedAndReadBackThroughGson() {
        InGameStats stats = data.getCurrentInGameStats();
        stats.addShots(3);
        stats.addHits(2);
        stats.addScore(1);
        stats.incrementLevelCount(2);
        data.setCurrentInGameStats(stats);

        InGameStats read = data.getCurrentInGameStats();
        assertEquals(3, read.getShots());
        assertEquals(2, read.getHits());
        assertEquals(1, read.getScore());
        // Accuracy is hits over shots as a whole percent, cut down: 2 of 3 gives 66.
        // incrementLevelCount(2) counts in slot 1.
        assertEquals(66, read.getAccuracy());
        assertArrayEquals(new int[] {0, 1, 0, 0, 0}, read.getLevelCounts());
    }
}
