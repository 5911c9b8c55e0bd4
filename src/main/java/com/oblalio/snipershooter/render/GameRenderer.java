/*
 * Runs one level on the GL thread and drives its screen changes. Each frame, onDrawFrame works out
 * the frame delta and a game time that leaves out paused spans, updates the aim, and sets the
 * model-view from aspect, zoom and aim offset. It then updates and draws the level, draws the
 * weapon, and posts HUD changes to the UI thread through the small Runnable classes, which read
 * the shared host fragment. onSurfaceCreated builds the scene and weapon and onSurfaceChanged
 * resets the clocks, both before any frame is drawn. After setTransition, the level ends once its
 * duration has passed: stats are saved and the host swaps in a result fragment.
 */
package com.oblalio.snipershooter.render;

import android.graphics.Rect;
import android.opengl.GLES10;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.oblalio.gl.Color;
import com.oblalio.gl.GlRenderer;
import com.oblalio.gl.Projection;
import com.oblalio.math.Vec2;
import com.oblalio.sensor.AccelerometerInput;
import com.oblalio.snipershooter.DebugFlags;
import com.oblalio.snipershooter.aim.AimController;
import com.oblalio.snipershooter.data.GameData;
import com.oblalio.snipershooter.data.InGameStats;
import com.oblalio.snipershooter.fragments.GameFragment;
import com.oblalio.snipershooter.fragments.MissionAccomplishedFragment;
import com.oblalio.snipershooter.fragments.MissionFailedFragment;
import com.oblalio.snipershooter.levels.Level;
import com.gun.sniper.free.R;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GameRenderer implements GLSurfaceView.Renderer
{
    /**
     * Set by pause and cleared by resume; while true the HUD is not refreshed and the outro cannot
     * start.
     */
    private boolean paused;
    /**
     * Set by finish and cleared in onSurfaceChanged; while true the outro transition is blocked.
     */
    private boolean finished;

    /**
     * Clock values in wall-clock milliseconds. Example: startTime 1000, now 6000, pausedTime 2000
     * gives gameTime 3000.
     */
    private long startTime;
    private long pausedTime;
    private long gameTime;
    private long transitionStart;

    private AimController weapon;
    private Fragment transition;

    private long lastFrameTime;
    private long frameTime;

    private GlRenderer scene;

    private float aspect;
    private float zoom;
    private float aimX, aimY;

    /**
     * Milliseconds the aim has stayed at or beyond maxPitch vertically; drives the recalibrate
     * button.
     */
    private long aimHoldTime;

    final GameFragment host;
    private final AccelerometerInput accelerometer;
    private final int chapter;
    private final int level;
    private Level levelController;
    private GameData gameData;
    /**
     * Set once the outro runs and never cleared here, so stats are saved and the fragment replaced
     * at most once per renderer.
     */
    private boolean levelEnded;

    public GameRenderer(GameFragment host, AccelerometerInput accelerometer, int chapter, int level, Level levelController)
    {
        this.host = host;
        this.accelerometer = accelerometer;
        this.chapter = chapter;
        this.level = level;
        this.levelController = levelController;
        this.gameData = GameData.getInstance(host.getActivity());
    }

    public void onDrawFrame(GL10 gl)
    {
        long timeStamp = System.currentTimeMillis();

        // While paused, frameTime is forced to 0, so the weapon, level and aim-hold updates see no
        // elapsed time, and the paused span is added to pausedTime so game time stands still.
        if (paused)
        {
            pausedTime += timeStamp - lastFrameTime;
            frameTime = 0;

        }
        else
        {
            frameTime = timeStamp - lastFrameTime;
        }

        gameTime = timeStamp - startTime - pausedTime;
        lastFrameTime = timeStamp;

        // The model-view is built twice: first with aspect and horizontal zoom only while the
        // weapon updates, then rebuilt with zoom on both axes and the aim translation for drawing
        // the level.
        GLES10.glMatrixMode(GLES10.GL_MODELVIEW);
        GLES10.glLoadIdentity();

        GLES10.glScalef(aspect, 1.0f, 1.0f);
        GLES10.glScalef(this.zoom, 1.0f, 1.0f);

        weapon.update(frameTime);

        // Read after update so the level is drawn at this frame's aim.
        Vec2 offset = weapon.getAimOffset();

        GLES10.glClear(GLES10.GL_COLOR_BUFFER_BIT);
        GLES10.glLoadIdentity();
        GLES10.glScalef(aspect, 1.0f, 1.0f);
        GLES10.glScalef(this.zoom, this.zoom, 1.0f);
        // Moving the world by the negative offset brings the aimed point to the view center.
        GLES10.glTranslatef(-offset.x, -offset.y, 0.0f);

        levelController.update(frameTime, gameTime);

        if (DebugFlags.isDebugBuild())
        {
            scene.drawCircle(new Vec2(aimX, aimY), 0.01f, new Color(1, 0, 0));
        }

        // Identity again, so the hurt overlay is drawn without zoom or aim translation, and the
        // weapon afterwards with aspect scaling only.
        GLES10.glLoadIdentity();

        levelController.drawHurt(frameTime);

        GLES10.glScalef(aspect, 1.0f, 1.0f);

        weapon.draw();

        if (!paused)
            updateHud();

        // A transitionStart of 0 means no transition, so a transition set at gameTime 0 never ends
        // the level. Otherwise the level ends getDuration() ms after the transition began.
        boolean isOutroPhase = transitionStart > 0 && (gameTime - transitionStart) > levelController.getDuration();
        if (isOutroPhase && !paused && !finished && !levelEnded)
        {
            levelEnded = true;
            endLevel();
            // When the mission was accomplished, the level count is not incremented.
            saveInGameStats(this.missionAccomplished);

            Bundle arguments = new Bundle();
            arguments.putInt("GameFragment.chapter", chapter);
            arguments.putInt("GameFragment.level", level);
            arguments.putInt("Level.Result", levelController.result.ordinal());
            transition.setArguments(arguments);

            // Replaces the game screen with the result fragment chosen in setTransition, fading it
            // in.
            host.getFragmentManager().beginTransaction().setCustomAnimations(R.anim.fade_in, R.anim.none, R.anim.fade_in, R.anim.none)
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            .replace(R.id.main_fragment_container, transition)
            .commit();
        }

        // manage recalibrate button visibility
        // recalibrate button should be visible while the aim stays at the vertical limit
        float aimingDownThreshold = weapon.maxPitch;
        // Math.abs counts both the upper and lower limit. While paused frameTime is 0, so the hold
        // time freezes rather than resets.
        if (Math.abs(weapon.getAimOffset().y) >= aimingDownThreshold)
            aimHoldTime += frameTime;
        else
            aimHoldTime = 0;

        // recalibrate button must appear after 2 seconds at the limit
        if (aimHoldTime >= 2000)
        {
            // A show or hide request is posted on every frame, and posting is skipped once
            // host.getActivity() returns null.
            if (host.getActivity() != null)
                host.getActivity().runOnUiThread(new ShowHudRunnable(this));
        }
        else
        {
            if (host.getActivity() != null)
                host.getActivity().runOnUiThread(new HideHudRunnable(this));
        }
    }

    public void onSurfaceChanged(GL10 gl, int width, int height)
    {
        // Height over width, e.g. 1080 / 1920 = 0.5625 on a landscape screen; used as the x scale
        // in every frame.
        aspect = (float) height / width;

        if (scene != null)
        {
            scene.setScreenSize(new Vec2(width, height));
            scene.setViewport(new Rect(0, 0, width, height));
        }

        // Game time restarts from 0 on every surface change and a pending transition is dropped,
        // but levelEnded is not reset.
        startTime = lastFrameTime = System.currentTimeMillis();
        transitionStart = 0;
        pausedTime = 0;
        finished = false;

        refreshWeapon();

        System.gc();
    }

    public void onSurfaceCreated(GL10 gl, EGLConfig config)
    {
        // A new GlRenderer is made each time the GL surface is created, so the scene returned by
        // getScene changes then.
        this.scene = new GlRenderer();
        this.scene.initGl();
        this.scene.setClearColor(new Color(0.0f, 0.0f, 0.0f));

        levelController.attach(this);

        weapon = AimController.createAim(gameData.getSelectedWeapon(), host.getActivity(), accelerometer, this.scene,
                levelController.getHalfWidth(), levelController.getHalfHeight());
        // The level may return a different weapon, so the returned one is kept. attach
        // has already run at this point.
        weapon = levelController.adjustAim(weapon);
        weapon.setAimOffset(levelController.createOverlay());

        // Level scale factor; used for the view zoom and as the divisor of the weapon zoom in
        // screenToWorld.
        zoom = levelController.getScaleFactor();

        Projection projection = new Projection();
        projection.init();

        scene.setProjection(projection);

        // Hides the loading layout, then calibrates the freshly created weapon.
        hideMessage();
        refreshWeapon();
    }

    public void finish()
    {
        finished = true;

        levelController.onFinish();
    }

    /**
     * Repeated calls have no effect; the weapon is disabled and the level's loaded flag set.
     */
    public void pause()
    {
        if (!paused)
        {
            paused = true;
            weapon.disabled = true;
            levelController.loaded = true;
        }
    }

    public void resume()
    {
        if (paused)
        {
            paused = false;
            weapon.disabled = false;
        }
    }

    /**
     * Adds the level offset to the input, scaled by fixed per-pixel factors, the weapon zoom and
     * the weapon-to-level zoom ratio. Example: weapon zoom 2 and zoom 1 give sx 2 and layerZoom 2,
     * so the x offset is multiplied by 0.01853 * 4. The result is also kept as aimX and aimY for
     * the debug marker.
     */
    public Vec2 screenToWorld(Vec2 input)
    {
        float screenPixelToWorldWidth = 0.01853f;
        float screenPixelToWorldHeight = -0.0002806f;

        float sx = weapon.getZoom();
        float sy = sx;
        float layerZoom = weapon.getZoom() / zoom;

        float wx = input.x + screenPixelToWorldWidth * levelController.getOffsetX() * sx * layerZoom;
        float wy = input.y + screenPixelToWorldHeight * levelController.getOffsetY() * sy * layerZoom;
        aimX = wx;
        aimY = wy;
        return new Vec2(wx, wy);
    }

    /**
     * Does nothing unless the weapon reports ready; the level receives the aimed world point and
     * the current gameTime.
     */
    public void shoot()
    {
        //center direction, convert to world coordinate, fire, check outcome
        if (weapon.isReady())
        {
            weapon.fire();
            levelController.onShot(screenToWorld(weapon.getAimOffset()), weapon, gameTime);
        }
    }

    public void refreshWeapon()
    {
        if (weapon != null)
            weapon.calibrate();
    }

    public GlRenderer getScene()
    {
        return (this.scene);
    }

    public void showMissionAccomplished()
    {
        setTransition(true);
    }

    public void showMissionFailed()
    {
        setTransition(false);
    }

    private boolean missionAccomplished;

    /**
     * A later call restarts the countdown from the new gameTime and replaces the pending fragment.
     */
    public void setTransition(boolean missionAccomplished)
    {
        // Records the current gameTime as the start of the outro countdown. When missionAccomplished
        // is true the accomplished fragment is used, otherwise the failed one.
        transitionStart = gameTime;
        this.missionAccomplished = missionAccomplished;
        if (missionAccomplished)
            transition = new MissionAccomplishedFragment();
        else
            transition = new MissionFailedFragment();
    }

    /**
     * Called on every unpaused frame, posting one UpdateHudRunnable each time with the level's
     * current hint texts.
     */
    private void updateHud()
    {
        String comment = levelController.getTimedHint(gameTime);
        String subComment = levelController.getTimedSubhint(gameTime);

        if (host != null && host.getActivity() != null)
            host.getActivity().runOnUiThread(new UpdateHudRunnable(this, comment, subComment));
    }

    private void hideMessage()
    {
        if (host != null && host.getActivity() != null)
            host.getActivity().runOnUiThread(new HideMessageRunnable(this));
    }

    /**
     * Adds the level's counters to the stored in-game stats, then writes them back through
     * GameData.
     */
    public void saveInGameStats(boolean missionAccomplished)
    {
        InGameStats newStats = gameData.getCurrentInGameStats();
        newStats.addShots(levelController.shotCount);
        newStats.addHits(levelController.clientCount);
        newStats.addScore(levelController.enemyCount);
        if (!missionAccomplished)
            newStats.incrementLevelCount(level);
        gameData.setCurrentInGameStats(newStats);
    }

    public long getGameTime()
    {
        return gameTime;
    }

    /**
     * Runs just before saveInGameStats in onDrawFrame, so the level counts its targets before its
     * counters are read.
     */
    public void endLevel()
    {
        levelController.countTargets();
    }

    /**
     * Re-applies the level's overlay to the weapon, as onSurfaceCreated does after creating it.
     */
    public void applyAimSettings()
    {
        weapon.setAimOffset(levelController.createOverlay());
    }

    public long getTransitionStart()
    {
        return transitionStart;
    }
}
