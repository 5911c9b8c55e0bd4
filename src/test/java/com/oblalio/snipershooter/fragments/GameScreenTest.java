/*
 * Drives the game screens end to end in Robolectric: a live level, pause handling, aim tilt and
 * recalibration, weapon sounds and reload, and the mission accomplished, mission failed and
 * chapter completed screens. Each test starts from fresh GameData and SoundManager singletons. It
 * then either plays a level through GamePlay, which advances the renderer clock with run and hits
 * pedestrians with shoot or miss, or opens a result screen directly with the same argument keys
 * the game uses. After each click or transaction it waits on GamePlay.idle before reading views or
 * the current fragment in the main container.
 */
package com.oblalio.snipershooter.fragments;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gun.sniper.free.R;
import com.oblalio.math.Vec2;
import com.oblalio.snipershooter.SoundManager;
import com.oblalio.snipershooter.activities.MainActivity;
import com.oblalio.snipershooter.aim.AimController;
import com.oblalio.snipershooter.aim.SilencedAim;
import com.oblalio.snipershooter.data.GameData;
import com.oblalio.snipershooter.data.InGameStats;
import com.oblalio.snipershooter.levels.ShotResult;
import com.oblalio.snipershooter.pedestrian.Pedestrian;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSoundPool;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {
    private GameData data;

    @Before
    public void setUp() throws Exception {
        // Clears the static instance field of both singletons, so stats, money, unlocks and sound
        // state from an earlier test are not reused; the money and highest-level asserts below
        // depend on starting from this fresh state.
        for (Class<?> singleton : new Class<?>[] {GameData.class, SoundManager.class}) {
            Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        data = GameData.getInstance(RuntimeEnvironment.getApplication());
    }

    private static Fragment screen(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container);
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        GamePlay.idle();
    }

    /**
     * Packs chapter, level and the result's ordinal under the keys the screens read, then swaps
     * the screen into the main container. For example, chapter 1, level 3 and r_win store 1, 3 and
     * r_win.ordinal().
     */
    private static <T extends Fragment> T open(MainActivity activity, T screen, int chapter, int level, ShotResult result) {
        Bundle arguments = new Bundle();
        arguments.putInt("GameFragment.chapter", chapter);
        arguments.putInt("GameFragment.level", level);
        arguments.putInt("Level.Result", result.ordinal());
        screen.setArguments(arguments);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.main_fragment_container, screen).commit();
        GamePlay.idle();
        return screen;
    }

    /** Dialog buttons run their callback on a worker thread; waits for the screen it opens. */
    private static Fragment await(MainActivity activity, Class<?> type) throws InterruptedException {
        // Polls at most 500 times at 10 ms, so it gives up after about five seconds. It then
        // returns whatever screen is present, so a screen that never arrives fails the caller's
        // instanceof check instead of throwing here.
        for (int i = 0; i < 500 && !type.isInstance(screen(activity)); i++) {
            Thread.sleep(10);
            GamePlay.idle();
        }
        return screen(activity);
    }

    private static void assertObjective(Fragment screen, int chapter, int level) {
        ObjectiveFragment briefing = (ObjectiveFragment) screen;
        assertEquals(chapter, briefing.chapter);
        assertEquals(level, briefing.level);
    }

    private static void tilt(SensorManager sensors, Sensor accelerometer, float x, float y, float z) {
        // Readings are given in units of gravity and scaled by g here. For example, (0, 1, 0) is
        // the device held upright with gravity along y, and every listener gets the same reading
        // 11 times.
        float g = SensorManager.GRAVITY_EARTH;
        for (int i = 0; i < 11; i++) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(accelerometer).setValues(new float[] {x * g, y * g, z * g}).build());
        }
    }

    @Test
    public void shootingTheTargetWinsAndOpensMissionAccomplishedAfterTheOutro() {
        GamePlay play = GamePlay.start(1, 1);
        assertEquals(View.GONE, play.fragment.loadingLayout.getVisibility());
        play.run(1500);
        assertEquals("Tilt the device to move aim to target's head.", play.fragment.tutorComment1.getText().toString());
        assertEquals(View.GONE, play.fragment.tutorComment2.getVisibility());

        // The first client is the level's target. The r_win result shows within 100 ms of the
        // shot, while the game fragment stays on screen through the 3500 ms outro and is replaced
        // by about 4500 ms.
        play.shoot(play.list("clients").get(0)).run(100);
        assertEquals(ShotResult.r_win, play.level.result);
        assertEquals("Such skill...", play.fragment.tutorComment1.getText().toString());
        play.run(3500);
        assertSame(play.fragment, screen(play.activity));

        play.run(1000);
        MissionAccomplishedFragment won = (MissionAccomplishedFragment) screen(play.activity);
        assertEquals(1, won.chapter);
        assertEquals(1, won.level);
        assertEquals(ShotResult.r_win.ordinal(), won.getArguments().getInt("Level.Result"));
        InGameStats stats = data.getCurrentInGameStats();
        assertEquals(1, stats.getShots());
        assertEquals(1, stats.getHits());
        // The total level count stays 0 after a win; the other tests show the per-level counts
        // rising only on retries and failures.
        assertEquals(0, stats.getTotalLevelCount());
    }

    @Test
    public void hintsComeBackWhenANewSurfaceRestartsTheGameClock() {
        GamePlay play = GamePlay.start(1, 1).run(7000);
        // A new surface restarts the game clock. The hints, visible after the first 7000 ms, are
        // hidden again at 500 ms and come back only after another 7000 ms.
        play.renderer.onSurfaceChanged(null, 800, 480);
        play.run(500);
        assertEquals(View.GONE, play.fragment.tutorComment1.getVisibility());
        assertEquals(View.GONE, play.fragment.tutorComment2.getVisibility());
        play.run(7000);
        assertEquals(View.VISIBLE, play.fragment.tutorComment1.getVisibility());
        assertEquals(View.VISIBLE, play.fragment.tutorComment2.getVisibility());
    }

    @Test
    public void tiltingTheDeviceMovesTheAimAndHoldingItAtTheLimitOffersRecalibration() {
        MainActivity activity = GamePlay.launch();
        SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        GamePlay play = new GamePlay(activity, 3, 3);
        assertEquals("wind: 30", text(activity, R.id.game_wind));
        assertEquals("distance: 1000m", text(activity, R.id.game_distance));
        AimController aim = (AimController) GamePlay.read(play.renderer, "weapon");

        // The first reading sets the upright baseline. Rolling by 0.3 rad, with x = sin 0.3 and y
        // = cos 0.3, must move the aim left by more than 0.3 while keeping its y within 1e-4.
        tilt(sensors, accelerometer, 0, 1, 0);
        play.run(100);
        Vec2 start = new Vec2(aim.getAimOffset());
        tilt(sensors, accelerometer, (float) Math.sin(0.3), (float) Math.cos(0.3), 0);
        play.run(500);
        assertTrue(aim.getAimOffset().x < start.x - 0.3f);
        assertEquals(start.y, aim.getAimOffset().y, 1e-4f);

        View recalibrate = activity.findViewById(R.id.game_recalibrate);
        // Pitching by 0.5 rad drives y to its clamp, maxPitch. The recalibrate button stays hidden
        // for the first 1500 ms at the limit and shows only once the limit is held for another
        // 1500 ms.
        tilt(sensors, accelerometer, 0, (float) Math.cos(0.5), (float) Math.sin(0.5));
        play.run(1500);
        assertEquals(aim.maxPitch, aim.getAimOffset().y, 0);
        assertEquals(View.GONE, recalibrate.getVisibility());
        play.run(1500);
        assertEquals(View.VISIBLE, recalibrate.getVisibility());

        recalibrate.performClick();
        play.run(500);
        // After recalibration the aim's y settles at 0.2 and the button hides again.
        assertEquals(0.2f, aim.getAimOffset().y, 1e-4f);
        assertEquals(View.GONE, recalibrate.getVisibility());
    }

    @Test
    public void theSelectedWeaponSetsTheAimItsSoundsAndItsReload() {
        // Weapon index 3 yields a SilencedAim, which plays the silenced shot sound in place of the
        // normal one.
        data.setSelectedWeapon(3);
        GamePlay play = GamePlay.start(1, 1);
        assertTrue(GamePlay.read(play.renderer, "weapon") instanceof SilencedAim);
        ShadowSoundPool pool = shadowOf((SoundPool) GamePlay.read(SoundManager.getInstance(play.activity), "soundPool"));
        // Reports each of the three sounds as loaded to the shadow pool, so the pool can record
        // the plays checked below.
        for (int sound : new int[] {R.raw.tiro_9_menor, R.raw.silenced_sniper, R.raw.loading_10_2}) {
            pool.notifyResourceLoaded(sound, true);
        }

        play.run(500).miss();
        assertTrue(pool.wasResourcePlayed(R.raw.silenced_sniper));
        assertFalse(pool.wasResourcePlayed(R.raw.tiro_9_menor));
        // Reload timing in steps: the first shot lands at 500 ms. A second try 300 ms later is
        // rejected, so the count stays 1 and no reload sound has played. A third try at 1500 ms,
        // 1000 ms after the first shot, counts as shot 2 and has triggered the reload sound.
        play.run(300).miss();
        assertEquals(1, play.level.shotCount);
        assertFalse(pool.wasResourcePlayed(R.raw.loading_10_2));

        play.run(700).miss();
        assertTrue(pool.wasResourcePlayed(R.raw.loading_10_2));
        assertEquals(2, play.level.shotCount);
    }

    @Test
    public void pauseStopsTheLevelUntilResumed() {
        GamePlay play = GamePlay.start(1, 3).run(500);
        MainActivity activity = play.activity;
        Pedestrian target = play.list("clients").get(0);
        View pauseMenu = activity.findViewById(R.id.game_pause_layout);

        click(activity, R.id.game_pause_button);
        assertEquals(View.VISIBLE, pauseMenu.getVisibility());
        float x = target.position.x;
        long time = play.renderer.getGameTime();
        // While paused, both the target's x and the renderer's game time must stay exactly still
        // over 3000 ms of clock.
        play.run(3000);
        assertEquals(x, target.position.x, 0);
        assertEquals(time, play.renderer.getGameTime());

        // A click anywhere on the pause overlay resumes play, after which the target moves on.
        pauseMenu.performClick();
        assertEquals(View.GONE, pauseMenu.getVisibility());
        play.run(300);
        assertTrue(target.position.x > x);

        // The menu key and the back key both reopen the pause overlay, and paused_back closes it.
        activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        assertEquals(View.VISIBLE, pauseMenu.getVisibility());
        click(activity, R.id.paused_back);
        assertEquals(View.GONE, pauseMenu.getVisibility());
        activity.onBackPressed();
        assertEquals(View.VISIBLE, pauseMenu.getVisibility());
    }

    @Test
    public void pauseMenuRecalibratesRetriesAndLeavesOnlyAfterConfirmation() throws Exception {
        GamePlay play = GamePlay.start(1, 2).run(500);
        MainActivity activity = play.activity;
        AimController aim = (AimController) GamePlay.read(play.renderer, "weapon");
        // Moves the aim to (1, 1) first, so the check below shows that recalibrating resets y to
        // the level's overlay y and leaves the aim enabled.
        aim.setAimOffset(new Vec2(1, 1));
        activity.onBackPressed();
        click(activity, R.id.paused_recalibrate);
        assertEquals(View.GONE, activity.findViewById(R.id.game_pause_layout).getVisibility());
        assertEquals(play.level.createOverlay().y, aim.getAimOffset().y, 0);
        assertFalse(aim.disabled);

        activity.onBackPressed();
        click(activity, R.id.paused_retry);
        assertObjective(screen(activity), 1, 2);
        // Level counts are indexed by level minus one, so retrying level 2 puts a 1 at index 1.
        assertArrayEquals(new int[] {0, 1, 0, 0, 0}, data.getCurrentInGameStats().getLevelCounts());

        // Starts level 2 afresh on the same activity, because retry left the briefing on screen.
        play = new GamePlay(activity, 1, 2).run(500);
        activity.onBackPressed();
        click(activity, R.id.paused_menu);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        // Choosing menu only raises a confirmation dialog, and the game screen stays until its
        // first button is pressed. That button's callback runs off the main thread, so the chapter
        // screen is awaited instead of read at once.
        assertSame(play.fragment, screen(activity));
        confirm.findViewById(R.id.Dialog_Two_Buttons_Button1).performClick();
        assertTrue(await(activity, ChapterFragment.class) instanceof ChapterFragment);
    }

    @Test
    public void missionAccomplishedSavesTheLevelPlaysTheClipAndLeadsOn() {
        MainActivity activity = GamePlay.launch();
        // Opening the won screen for level 3 records 3 as the highest level beaten, and next leads
        // to the briefing for level 4.
        MissionAccomplishedFragment won = open(activity, new MissionAccomplishedFragment(), 1, 3, ShotResult.r_win);
        assertEquals("Good job, agent! ", text(activity, R.id.mission_accomplished_text));
        assertTrue(((MediaPlayer) GamePlay.read(won, "victorySound")).isPlaying());
        assertEquals(3, data.getHighestLevelBeaten());
        click(activity, R.id.mission_accomplished_next);
        assertObjective(screen(activity), 1, 4);

        // Winning an earlier level again leaves the highest level at 3.
        open(activity, new MissionAccomplishedFragment(), 1, 2, ShotResult.r_win);
        assertEquals(3, data.getHighestLevelBeaten());
        click(activity, R.id.mission_accomplished_retry);
        assertObjective(screen(activity), 1, 2);

        open(activity, new MissionAccomplishedFragment(), 1, 2, ShotResult.r_win);
        click(activity, R.id.mission_accomplished_menu);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theRateDialogAppearsOnceAtChapterTwoLevelTwo() {
        MainActivity activity = GamePlay.launch();
        // Chapter 2 level 1 shows no dialog. Level 2 shows the rate dialog, and a second visit
        // after dismissing it adds none, so exactly one dialog is shown in total.
        open(activity, new MissionAccomplishedFragment(), 2, 1, ShotResult.r_win);
        assertEquals(0, ShadowDialog.getShownDialogs().size());

        open(activity, new MissionAccomplishedFragment(), 2, 2, ShotResult.r_win);
        Dialog rate = ShadowDialog.getLatestDialog();
        assertEquals("Rate it", ((TextView) rate.findViewById(R.id.Dialog_Two_Buttons_Button1)).getText().toString());
        rate.dismiss();
        open(activity, new MissionAccomplishedFragment(), 2, 2, ShotResult.r_win);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void aWrongShotShowsMissionFailedWithTheLevelsMessage() {
        GamePlay play = GamePlay.start(1, 5).run(1000);
        // The first entry in targets is not among the clients. Shooting it gives
        // r_lose_killedClient, and after about 4500 ms the failed screen appears.
        Pedestrian agent = play.list("targets").get(0);
        assertFalse(play.list("clients").contains(agent));
        play.shoot(agent).run(100);
        assertEquals(ShotResult.r_lose_killedClient, play.level.result);

        play.run(4500);
        MainActivity activity = play.activity;
        assertTrue(screen(activity) instanceof MissionFailedFragment);
        assertEquals("YOU KILLED OUR AGENT! ", text(activity, R.id.mission_failed_header));
        assertEquals("Damn..", text(activity, R.id.mission_failed_text));
        // The failure on level 5 is counted at index 4.
        assertArrayEquals(new int[] {0, 0, 0, 0, 1}, data.getCurrentInGameStats().getLevelCounts());

        click(activity, R.id.mission_failed_menu);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.dismiss();
        click(activity, R.id.mission_failed_retry);
        assertObjective(screen(activity), 1, 5);
    }

    @Test
    public void missionFailedHeadsEachResultWithItsMessage() {
        MainActivity activity = GamePlay.launch();
        // Each row holds chapter, level, result, expected header and expected message. The same
        // r_lose_enemyEscaped result gives a different header and message in chapter 1 than in
        // chapter 2.
        Object[][] cases = {
            {1, 5, ShotResult.r_lose_clientWasKilled, "OUR AGENT WAS KILLED! ", "Protect your pal!"},
            {1, 5, ShotResult.r_lose_enemyEscaped, "DAMN... ", ""},
            {2, 2, ShotResult.r_lose_enemyEscaped, "DON'T LET ANY OF THEM ESCAPE! ", "Bullets are expensive!"},
            {5, 1, ShotResult.r_lose_killedInnocent, "YOU KILLED THE HOSTAGE! ", "Be precise!"},
            {5, 1, ShotResult.r_lose_innocentWasKilled, "YOU LET THE HOSTAGE DIE! ", "Be precise!"},
            {5, 1, ShotResult.r_lose_innocentWasKilledWithCriminal, "DON'T SHOOT THE HOSTAGE TOO! ", "Be precise!"},
            {5, 1, ShotResult.r_lose_innocentWasKilledByCriminal, "YOU SCARED THE CRIMINAL! ", "Be precise!"},
            {5, 1, ShotResult.r_lose_timeElapsed, "HE SEEMS VERY NERVOUS! ", "Solve it as soon as possible!"},
        };
        for (Object[] c : cases) {
            open(activity, new MissionFailedFragment(), (Integer) c[0], (Integer) c[1], (ShotResult) c[2]);
            assertEquals(c[3], text(activity, R.id.mission_failed_header));
            assertEquals(c[4], text(activity, R.id.mission_failed_text));
        }
    }

    @Test
    public void winningTheLastLevelCompletesTheChapterWithItsStarsAndReward() throws Exception {
        // Records two failed attempts ahead of the run, which the star message reports as "2
        // failed missions". Chapter 2, at index 1, starts locked.
        InGameStats stats = data.getCurrentInGameStats();
        stats.incrementLevelCount(2);
        stats.incrementLevelCount(4);
        data.setCurrentInGameStats(stats);
        assertTrue(data.getLockedChapters()[1]);

        GamePlay play = GamePlay.start(1, 5).run(1500);
        play.shoot(play.list("clients").get(0)).run(4500);
        MainActivity activity = play.activity;
        click(activity, R.id.mission_accomplished_next);
        assertTrue(screen(activity) instanceof ChapterCompletedFragment);

        int[] stars = {R.id.chapter_completed_star_1, R.id.chapter_completed_star_2, R.id.chapter_completed_star_3};
        // With these two failures the first two stars are drawn full and the third is not.
        for (int i = 0; i < 3; i++) {
            ImageView star = activity.findViewById(stars[i]);
            int drawn = shadowOf(star.getDrawable()).getCreatedFromResId();
            if (i < 2) {
                assertEquals(R.drawable.star, drawn);
            } else {
                assertNotEquals(R.drawable.star, drawn);
            }
        }
        assertEquals("2 failed missions\nnext star: 1 fail", text(activity, R.id.chapter_completed_star_message));
        // A reward of 350 on fresh data leaves the balance at exactly 350. Finishing the chapter
        // also stores 2 stars for chapter 1 and unlocks chapter 2.
        assertEquals("350", text(activity, R.id.chapter_completed_reward_value));
        assertEquals("1", text(activity, R.id.chapter_completed_total_shots_value));
        assertEquals(2, data.getStarsOnChapter(1));
        assertEquals(350, data.getMoney());
        assertFalse(data.getLockedChapters()[1]);

        click(activity, R.id.chapter_completed_next);
        assertTrue(screen(activity) instanceof ChapterFragment);
    }
}
