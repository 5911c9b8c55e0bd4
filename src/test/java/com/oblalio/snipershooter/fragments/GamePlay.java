package com.oblalio.snipershooter.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.gun.sniper.free.R;
import com.oblalio.math.Vec2;
import com.oblalio.snipershooter.activities.MainActivity;
import com.oblalio.snipershooter.aim.AimController;
import com.oblalio.snipershooter.levels.Level;
import com.oblalio.snipershooter.levels.ShotResult;
import com.oblalio.snipershooter.pedestrian.Pedestrian;
import com.oblalio.snipershooter.render.GameRenderer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

/**
 * Test helper that plays one level as the program joins it: MainActivity hosts the real
 * GameFragment for a chapter and level, and the test plays the GL device's part by calling the
 * GameRenderer's surface and frame callbacks. Taps go through the GL view's touch listener.
 */
public class GamePlay {
    public static final long FRAME = 20;

    public final MainActivity activity;
    public final GameFragment fragment;
    public final GameRenderer renderer;
    public final Level level;

    /** The host's part: a media info for every clip, so MediaPlayer.create gives a player. */
    public static void registerMedia() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    public static MainActivity launch() {
        registerMedia();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    public GamePlay(MainActivity activity, int chapter, int levelNumber) {
        this.activity = activity;
        GameFragment game = new GameFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("GameFragment.chapter", chapter);
        arguments.putInt("GameFragment.level", levelNumber);
        game.setArguments(arguments);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.main_fragment_container, game).commit();
        idle();
        fragment = game;
        renderer = game.renderer;
        level = (Level) read(renderer, "levelController");
        renderer.onSurfaceCreated(null, null);
        renderer.onSurfaceChanged(null, 800, 480);
    }

    public static GamePlay start(int chapter, int levelNumber) {
        return new GamePlay(launch(), chapter, levelNumber);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs frames of FRAME ms each until ms have passed, letting posted work run between them. */
    public GamePlay run(long ms) {
        for (long t = 0; t < ms; t += FRAME) {
            SystemClock.sleep(FRAME);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ZERO);
            renderer.onDrawFrame(null);
        }
        idle();
        return this;
    }

    /** Puts the aim on a world point, then taps the GL view as a finger lifting would. */
    public GamePlay shootAt(Vec2 world) {
        AimController aim = (AimController) read(renderer, "weapon");
        Vec2 shift = renderer.screenToWorld(new Vec2());
        aim.setAimOffset(new Vec2(world.x - shift.x, world.y - shift.y));
        long now = SystemClock.uptimeMillis();
        fragment.glView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        return this;
    }

    public GamePlay shoot(Pedestrian target) {
        return shootAt(new Vec2(target.holder.getPosition()));
    }

    /** A point no one stands on. */
    public GamePlay miss() {
        return shootAt(new Vec2(0, 3.4f));
    }

    /** The level must have settled on result, and once its duration has run, screen must show. */
    public GamePlay ends(ShotResult result, Class<?> screen) {
        assertEquals(result, level.result);
        run(level.getDuration() + 500);
        assertEquals(screen, activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container).getClass());
        return this;
    }

    /** Shoots the clients at these indexes 1000 ms apart; the level must be won and say so. */
    public GamePlay wins(int... clients) {
        for (int client : clients) {
            shoot(list("clients").get(client)).run(1000);
        }
        return ends(ShotResult.r_win, MissionAccomplishedFragment.class);
    }

    @SuppressWarnings("unchecked")
    public List<Pedestrian> list(String name) {
        return (List<Pedestrian>) readField(Level.class, level, name);
    }

    public static Object read(Object owner, String name) {
        return readField(owner.getClass(), owner, name);
    }

    public static Object readField(Class<?> type, Object owner, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
