/*
 * Drives MainActivity's menu screens under Robolectric. Each test resets the shared singletons and
 * may seed GameData, then launches through GamePlay and clicks views by id. The main looper is
 * idled after every action, so fragment transactions and posted work finish before the next
 * assertion. The current screen is whatever fragment sits in main_fragment_container, and dialogs
 * are reached through ShadowDialog's latest dialog. Reflection reads private fields
 * (GamePlay.read) and writes private statics (set), and await covers outcomes that come later by
 * polling while idling the looper.
 */
package com.oblalio.snipershooter.activities;

import static com.oblalio.snipershooter.fragments.GamePlay.idle;
import static com.oblalio.snipershooter.fragments.GamePlay.read;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.gun.sniper.free.R;
import com.oblalio.analytics.AnalyticsTracker;
import com.oblalio.snipershooter.SoundManager;
import com.oblalio.snipershooter.data.GameData;
import com.oblalio.snipershooter.dialog.GenericDialog;
import com.oblalio.snipershooter.fragments.ChapterCompletedFragment;
import com.oblalio.snipershooter.fragments.ChapterFragment;
import com.oblalio.snipershooter.fragments.GameFragment;
import com.oblalio.snipershooter.fragments.GamePlay;
import com.oblalio.snipershooter.fragments.MainFragment;
import com.oblalio.snipershooter.fragments.MissionFailedFragment;
import com.oblalio.snipershooter.fragments.ObjectiveFragment;
import com.oblalio.snipershooter.fragments.OptionsFragment;
import com.oblalio.snipershooter.fragments.ShopFragment;
import com.oblalio.snipershooter.levels.Level;
import com.oblalio.snipershooter.spawners.SpawnerRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSoundPool;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {
    private GameData data;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // Nulls the static instance field of each of the three singletons, so objects held from an
        // earlier test in the same process are dropped before this test runs.
        for (Class<?> type : new Class<?>[] {GameData.class, SoundManager.class, AnalyticsTracker.class}) {
            set(type, "instance", null);
        }
        // Sounds preload once per process; only the sound test lets it happen again.
        set(MainActivity.class, "preloadPending", false);
        // Tests seed settings, stars and money on this object before calling launch().
        data = GameData.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void mainMenuPlaysMusicAndOpensChaptersAndOptions() {
        // Music is expected to start with the main menu. The chapter list's back button returns to
        // the menu so that the options button can be reached.
        launch();
        assertTrue(activity.getMusic().isPlaying());
        click(R.id.btn_main_play);
        assertTrue(screen() instanceof ChapterFragment);
        click(R.id.btn_chapters_back);
        click(R.id.btn_main_options);
        assertTrue(screen() instanceof OptionsFragment);
    }

    @Test
    public void optionsShowAndSaveSettingsWithAClickWhenEffectsAreOn() {
        // Music is switched off before launch, so the menu starts silent while effects stay on as
        // the default asserted below.
        data.setMusicSettings(false);
        launch();
        assertFalse(activity.getMusic().isPlaying());
        click(R.id.btn_main_options);
        CheckBox music = activity.findViewById(R.id.checkbox_music);
        CheckBox fx = activity.findViewById(R.id.checkbox_fx);
        // The MediaPlayer held in the player field of the activity's loadingClip8 field, reached
        // by reflection so its playback can be watched.
        MediaPlayer clickClip = (MediaPlayer) read(read(activity, "loadingClip8"), "player");
        assertFalse(music.isChecked());
        assertTrue(fx.isChecked());
        // A full minute of looper time passes without clickClip starting, so merely opening
        // options plays nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertFalse(clickClip.isPlaying());

        // Effects go off first, so the music click that follows must not play clickClip. In the
        // second round effects go on first, and that music click does play it.
        fx.performClick();
        music.performClick();
        assertFalse(data.getFXSettings());
        assertTrue(data.getMusicSettings());
        assertTrue(activity.getMusic().isPlaying());
        assertFalse(clickClip.isPlaying());

        fx.performClick();
        music.performClick();
        assertTrue(data.getFXSettings());
        assertFalse(data.getMusicSettings());
        assertFalse(activity.getMusic().isPlaying());
        assertTrue(clickClip.isPlaying());

        // Leaving options keeps music off, as it was saved.
        click(R.id.btn_options_back);
        assertTrue(screen() instanceof MainFragment);
        assertFalse(activity.getMusic().isPlaying());
    }

    @Test
    public void chaptersShowStarsAndLocksAndOpenBriefingShopOrLockedDialog() {
        // With these two chapters seeded, chapter 1 must show its second star but not its third,
        // chapter 4 must stay locked and chapter 3 must open.
        data.setStarsOnChapter(2, 1);
        data.setStarsOnChapter(1, 2);
        launch();
        click(R.id.btn_main_play);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_chapters_chapter_1).findViewById(R.id.chapter_view_star_2).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.btn_chapters_chapter_1).findViewById(R.id.chapter_view_star_3).getVisibility());

        // A locked chapter only shows the locked dialog and leaves the chapter list on screen.
        chapter(R.id.btn_chapters_chapter_4);
        assertTrue(dialogText().startsWith("Chapter locked!"));
        assertTrue(screen() instanceof ChapterFragment);

        // Chapter 1 goes straight to the briefing for level 1 with the starting weapon.
        chapter(R.id.btn_chapters_chapter_1);
        assertBriefing(1, 1);

        activity.onBackPressed();
        idle();
        // Chapter 3 routes to the shop instead and shows the scope requirement text. When the shop
        // is opened from the chapter list's shop button, that same text view is GONE.
        chapter(R.id.btn_chapters_chapter_3);
        assertTrue(screen() instanceof ShopFragment);
        assertEquals("This chapter requires a weapon with graduated scope", text(R.id.choose_a_gun_text_2));

        activity.onBackPressed();
        idle();
        click(R.id.btn_chapters_shop);
        assertTrue(screen() instanceof ShopFragment);
        assertEquals(View.GONE, activity.findViewById(R.id.choose_a_gun_text_2).getVisibility());
        click(R.id.btn_shop_back);
        assertTrue(screen() instanceof ChapterFragment);
    }

    @Test
    public void shopEquipsBuysOrRefusesAndGoesOnOnceTheWeaponFitsTheChapter() {
        // Prices follow from the money. Stealth is refused at 1000, so it costs more than that.
        // Bucko takes 1000 to 600, so it costs 400. Swift later takes 600 to 0, so it costs 600.
        data.setMoney(1000);
        data.setStarsOnChapter(1, 2);
        launch();
        click(R.id.btn_main_play);
        click(R.id.btn_chapters_shop);
        assertEquals("1000", text(R.id.shop_money_text));

        // The refusal dialog shows, and neither the money nor the purchased flag at index 3
        // changes.
        item(R.id.shop_item_stealth_m5a).performClick();
        assertTrue(dialogText().startsWith("Not enough money"));
        assertEquals(1000, data.getMoney());
        assertFalse(data.getPurchasedWeapons()[3]);

        // Buying also equips: index 1 becomes owned and selected, and the money label reads 600.
        item(R.id.shop_item_assault_bucko_21).performClick();
        assertEquals(600, data.getMoney());
        assertEquals("600", text(R.id.shop_money_text));
        assertTrue(data.getPurchasedWeapons()[1]);
        assertEquals(1, data.getSelectedWeapon());

        // Picking weapon 0, which is owned, reselects it without charging anything.
        item(R.id.shop_item_old_war_rifle).performClick();
        assertEquals(0, data.getSelectedWeapon());
        assertEquals(600, data.getMoney());

        activity.onBackPressed();
        idle();
        chapter(R.id.btn_chapters_chapter_3);
        // In the chapter 3 shop, the three weapons other than swift_m4 show their disable overlay.
        for (int id : new int[] {R.id.shop_item_old_war_rifle, R.id.shop_item_assault_bucko_21, R.id.shop_item_stealth_m5a}) {
            assertEquals(View.VISIBLE, item(id).findViewById(R.id.shop_item_view_disable).getVisibility());
        }
        // Buying swift_m4 spends the remaining 600 and selects index 2. Since it fits the chapter,
        // the shop moves straight on to the chapter 3 briefing at level 1.
        item(R.id.shop_item_swift_m4).performClick();
        idle();
        assertEquals(2, data.getSelectedWeapon());
        assertEquals(0, data.getMoney());
        assertBriefing(3, 1);
    }

    @Test
    public void briefingShowsTheLevelsTextsAndStartsTheGame() {
        launch();
        show(new ObjectiveFragment(), args(2, 3));
        // The level built by SpawnerRegistry for chapter 2, level 3 supplies the expected texts.
        // The mission name is upper-cased and ends with one space.
        Level level = new SpawnerRegistry(activity).get(2).create(3);
        assertBriefing(2, 3);
        assertEquals(level.getMissionName().toUpperCase() + " ", text(R.id.objective_mission_name));
        assertEquals(level.getTargetName(), text(R.id.objective_target_name));
        assertEquals(level.getObjective(), text(R.id.objective_objective));
        assertEquals(level.getIntel(), text(R.id.objective_intel));

        // Start hands chapter and level to GameFragment under the same argument keys the briefing
        // received.
        click(R.id.objective_start_button);
        GameFragment game = (GameFragment) screen();
        assertEquals(2, game.getArguments().getInt("GameFragment.chapter"));
        assertEquals(3, game.getArguments().getInt("GameFragment.level"));
    }

    @Test
    public void dialogButtonsRunTheirCallbackAndClose() throws Exception {
        launch();
        // The callbacks add 1, 10 and 100, so the total shows exactly which ones ran: 10 after the
        // two-button dialog's second button, and 110 after the single button.
        AtomicInteger ran = new AtomicInteger();
        GenericDialog two = new GenericDialog(activity, "Sure?", "Yes", "No", () -> ran.addAndGet(1), () -> ran.addAndGet(10));
        two.show();
        // A two-button dialog hides the one-button container, and the one-button dialog below
        // hides the two-button one.
        assertEquals(View.INVISIBLE, two.findViewById(R.id.Dialog_One_Button_Container).getVisibility());
        assertEquals("No", ((TextView) two.findViewById(R.id.Dialog_Two_Buttons_Button2)).getText().toString());
        two.findViewById(R.id.Dialog_Two_Buttons_Button2).performClick();
        // Polls rather than asserting at once, which allows for work that finishes after
        // performClick returns.
        await(() -> ran.get() == 10 && !two.isShowing());

        GenericDialog one = new GenericDialog(activity, "Done", "OK", () -> ran.addAndGet(100));
        one.show();
        assertEquals(View.INVISIBLE, one.findViewById(R.id.Dialog_Two_Buttons_Container).getVisibility());
        one.findViewById(R.id.Dialog_Single_Button).performClick();
        await(() -> ran.get() == 110 && !one.isShowing());
    }

    @Test
    public void backGoesWhereTheActivityMapsEachScreen() {
        launch();
        // Each screen is shown with no arguments, and back must then land on the class paired with
        // it.
        Object[][] routes = {
            {new ChapterFragment(), MainFragment.class}, {new OptionsFragment(), MainFragment.class},
            {new ShopFragment(), ChapterFragment.class}, {new ChapterCompletedFragment(), ChapterFragment.class},
            {new ObjectiveFragment(), ChapterFragment.class}};
        for (Object[] route : routes) {
            show((Fragment) route[0], null);
            activity.onBackPressed();
            idle();
            assertSame(route[1], screen().getClass());
        }
    }

    @Test
    public void backOnBriefingOrResultsAsksBeforeLosingProgressAndOnMainMenuQuits() throws Exception {
        launch();
        show(new ObjectiveFragment(), args(1, 2));
        activity.onBackPressed();
        idle();
        // Button2 of the confirm dialog dismisses it and keeps the briefing on screen.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.findViewById(R.id.Dialog_Two_Buttons_Button2).performClick();
        await(() -> !confirm.isShowing());
        assertTrue(screen() instanceof ObjectiveFragment);

        show(new MissionFailedFragment(), args(1, 2));
        activity.onBackPressed();
        idle();
        // The same dialog instance is expected to show again for the results screen, where Button1
        // leaves for the chapter list.
        assertTrue(confirm.isShowing());
        confirm.findViewById(R.id.Dialog_Two_Buttons_Button1).performClick();
        await(() -> screen() instanceof ChapterFragment);

        // Two backs go from the chapter list to the main menu and then to the quit prompt, whose
        // Button1 finishes the activity.
        activity.onBackPressed();
        idle();
        activity.onBackPressed();
        idle();
        assertTrue(dialogText().startsWith("Are you sure you want to quit?"));
        ShadowDialog.getLatestDialog().findViewById(R.id.Dialog_Two_Buttons_Button1).performClick();
        await(activity::isFinishing);
    }

    @Test
    public void soundsPreloadWhenTheGameStartsAndPlayOnceLoaded() throws Exception {
        set(MainActivity.class, "preloadPending", true);
        launch();
        SoundManager sounds = SoundManager.getInstance(activity);
        // Reads soundIds under the manager's monitor and waits until it holds 3 entries.
        await(() -> {
            synchronized (sounds) {
                return ((Map<?, ?>) read(sounds, "soundIds")).size() == 3;
            }
        });
        ShadowSoundPool pool = shadowOf((SoundPool) read(sounds, "soundPool"));
        // Only tiro_9_menor is reported loaded. The assertions expect it to have played and
        // silenced_sniper, which is never reported, not to have played.
        pool.notifyResourceLoaded(R.raw.tiro_9_menor, true);
        sounds.playShot(false);
        sounds.playShot(true);
        assertTrue(pool.wasResourcePlayed(R.raw.tiro_9_menor));
        assertFalse(pool.wasResourcePlayed(R.raw.silenced_sniper));
    }

    @Test
    public void anErrorAScreenCatchesReachesFlurry() {
        // Built directly, which skips GamePlay.registerMedia. The main menu must still show, and
        // an ERROR logged under FlurryAgent must name MainActivity, onResume and a
        // NullPointerException.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(screen() instanceof MainFragment);
        assertTrue(ShadowLog.getLogsForTag("FlurryAgent").stream().anyMatch(log -> log.type == Log.ERROR
            && log.msg.contains("[" + MainActivity.class.getName() + "]") && log.msg.contains("onResume")
            && log.msg.contains("NullPointerException")));
    }

    private void launch() {
        activity = GamePlay.launch();
        idle();
    }

    private Fragment screen() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Chapter buttons are compound views, so the click goes to the inner chapter_view_button.
     */
    private void chapter(int id) {
        activity.findViewById(id).findViewById(R.id.chapter_view_button).performClick();
        idle();
    }

    private View item(int id) {
        return activity.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Asserts that the latest dialog is showing before reading its text, so a dismissed dialog
     * fails here.
     */
    private String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(R.id.Dialog_Text)).getText().toString();
    }

    /**
     * Level is read from the fragment's field and chapter from its arguments. For level 3 the
     * label must read "MISSION  3/5", with two spaces.
     */
    private void assertBriefing(int chapter, int level) {
        ObjectiveFragment briefing = (ObjectiveFragment) screen();
        assertEquals(level, briefing.level);
        assertEquals(chapter, briefing.getArguments().getInt("GameFragment.chapter"));
        assertEquals(String.format("MISSION  %d/5", level), text(R.id.objective_mission_number));
    }

    private static Bundle args(int chapter, int level) {
        Bundle bundle = new Bundle();
        bundle.putInt("GameFragment.chapter", chapter);
        bundle.putInt("GameFragment.level", level);
        return bundle;
    }

    /**
     * Replaces the container's fragment directly, skipping the menu clicks. Arguments may be null.
     */
    private void show(Fragment fragment, Bundle arguments) {
        fragment.setArguments(arguments);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.main_fragment_container, fragment).commit();
        idle();
    }

    /**
     * Polls up to 500 times, 10 ms apart (about 5 seconds), idling the main looper each time. The
     * last assertTrue fails on timeout.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Writes a static field by name. The null owner means only static fields can be set this way.
     */
    private static void set(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
