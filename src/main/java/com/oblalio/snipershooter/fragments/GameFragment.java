/*
 * Runs one level. onCreate reads the chapter and level (default 1) and builds the Level from the
 * chapter's spawner. onCreateView wires the HUD, the pause menu and the GL surface to a
 * GameRenderer. onResume and onPause start and stop the accelerometer, the sound and the GL view.
 * The listener classes of this package reach renderer, glView, chapter and level directly. Pausing
 * goes through showPauseMenu and hidePauseMenu, which switch the overlay and the renderer
 * together.
 */
package com.oblalio.snipershooter.fragments;

import android.graphics.Typeface;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.oblalio.analytics.Analytics;
import com.oblalio.analytics.AnalyticsTracker;
import com.oblalio.sensor.AccelerometerInput;
import com.oblalio.snipershooter.DebugFlags;
import com.oblalio.snipershooter.SoundManager;
import com.oblalio.snipershooter.spawners.SpawnerRegistry;
import com.oblalio.snipershooter.imaging.Fonts;
import com.oblalio.snipershooter.imaging.SpriteCache;
import com.oblalio.snipershooter.levels.Level;
import com.oblalio.snipershooter.render.GameRenderer;
import com.gun.sniper.free.R;

public class GameFragment extends Fragment {

  /**
   * Created in onCreate, started in onResume and stopped in onPause.
   */
  private AccelerometerInput accelerometer;
  private View pauseLayout;
  /**
   * RetryListener reads chapter and level to restart the same level.
   */
  int chapter = 1;
  int level = 1;
  /**
   * Read in onCreateView for the wind and distance labels and handed to the renderer. It stays
   * null if creating it in onCreate fails.
   */
  private Level levelSettings;
  public GLSurfaceView glView;
  GameRenderer renderer;
  public TextView tutorComment1, tutorComment2;
  public View loadingLayout;
  public View recalibrateButton;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The same reporting scheme as the other fragments: an Exception is logged and swallowed, and
    // an Error is rethrown.
    try {

      // onResume() creates another one only if this is still null.
      accelerometer = new AccelerometerInput(getActivity());
      Bundle arguments = getArguments();
      if (arguments != null) {
        chapter = arguments.getInt("GameFragment.chapter", 1);
        level = arguments.getInt("GameFragment.level", 1);
      }

      // The event text carries the chapter and level, for example 2 and 3 for chapter 2, level 3.
      Analytics.logEvent(String.format("Comecou capitulo %d fase %d", chapter, level));

      // get(chapter) picks the chapter's spawner, and create(level) builds that level from it.
      levelSettings = (new SpawnerRegistry(getActivity())).get(chapter).create(level);
    } catch (Exception ex) {
      if (DebugFlags.isDebugBuild()) {
        ex.printStackTrace();
      }
      AnalyticsTracker.getInstance(getActivity()).trackError(getClass().getName(), "onCreate", ex);
    } catch (Error error) {
      if (DebugFlags.isDebugBuild()) {
        error.printStackTrace();
      }
      AnalyticsTracker.getInstance(getActivity()).trackError(getClass().getName(), "onCreate", error);
      throw error;
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.game, null);

    Typeface arvoRegular = Fonts.loadArvoRegular(getActivity());
    tutorComment1 = (TextView) view.findViewById(R.id.game_tutor_comment_1);
    tutorComment1.setTypeface(arvoRegular);
    tutorComment2 = (TextView) view.findViewById(R.id.game_tutor_comment_2);
    tutorComment2.setTypeface(arvoRegular);

    loadingLayout = view.findViewById(R.id.game_loading_layout);
    TextView loadingText = (TextView) view.findViewById(R.id.loading_text);
    loadingText.setTypeface(arvoRegular);

    TextView pausedText = (TextView) view.findViewById(R.id.paused_text);
    pausedText.setTypeface(Fonts.loadArvoItalic(getActivity()));

    View btnPause = view.findViewById(R.id.game_pause_button);
    btnPause.setOnClickListener(new PauseClickListener(this));

    pauseLayout = view.findViewById(R.id.game_pause_layout);
    pauseLayout.setOnClickListener(new PauseLayoutClickListener(this));

    View btnBack = view.findViewById(R.id.paused_back);
    btnBack.setOnClickListener(new PausedBackListener(this));

    View btnMenu = view.findViewById(R.id.paused_menu);
    btnMenu.setOnClickListener(new PausedMenuListener(this));

    View btnRecalibrate = view.findViewById(R.id.paused_recalibrate);
    btnRecalibrate.setOnClickListener(new PausedRecalibrateListener(this));

    View btnRetry = view.findViewById(R.id.paused_retry);
    btnRetry.setOnClickListener(new RetryListener(this));

    // Wind
    if (levelSettings.getOffsetX() != 0) {
      TextView wind = (TextView) view.findViewById(R.id.game_wind);
      wind.setVisibility(View.VISIBLE);
      wind.setTypeface(Fonts.loadArvoRegular(getActivity()));
      wind.setText(String.format("wind: %.0f", levelSettings.getOffsetX()));
    }

    // Distance
    if (levelSettings.getOffsetY() != 0) {
      TextView distance = (TextView) view.findViewById(R.id.game_distance);
      distance.setVisibility(View.VISIBLE);
      distance.setTypeface(Fonts.loadArvoRegular(getActivity()));
      distance.setText(String.format("distance: %.0fm", levelSettings.getOffsetY()));
    }

    recalibrateButton = view.findViewById(R.id.game_recalibrate);
    recalibrateButton.setOnClickListener(new GameRecalibrateListener(this));

    glView = (GLSurfaceView) view.findViewById(R.id.game_gl_view);
    // The renderer takes the level settings and the accelerometer input created in onCreate().
    renderer = new GameRenderer(this, accelerometer, chapter, level, levelSettings);
    // setRenderer starts the GL thread and may be called only once per view, so it has to come
    // before the glView.onResume() in onResume.
    glView.setRenderer(renderer);

    glView.setOnTouchListener(new GameTouchListener(this));

    // The GL surface is made visible 50 ms after this post runs.
    view.postDelayed(new ShowGlViewTask(this), 50L);

    return view;
  }

  /**
   * Nothing happens while the game time is still 0, so a pause request before play starts is
   * ignored.
   */
  public void showPauseMenu() {
    if (renderer.getGameTime() > 0) {
      pauseLayout.setVisibility(View.VISIBLE);
      renderer.pause();
    }
  }

  /**
   * The overlay is hidden unconditionally. The weapon is refreshed before the renderer resumes.
   */
  public void hidePauseMenu() {
    pauseLayout.setVisibility(View.GONE);
    renderer.refreshWeapon();
    renderer.resume();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Sound is initialized again on every resume.
    SoundManager.getInstance(getActivity()).initialize(getActivity());
    // This is still null only if the constructor in onCreate threw.
    if (accelerometer == null) {
      accelerometer = new AccelerometerInput(getActivity());
    }
    accelerometer.start();
    glView.onResume();
  }

  @Override
  public void onPause() {
    super.onPause();
    // The renderer is finished, input stopped and sprites cleared before the GL view itself
    // pauses.
    renderer.finish();
    accelerometer.stop();
    SpriteCache.clear();
    glView.onPause();

    // The pause overlay comes up only while no transition has started, which the renderer reports
    // as a start time of 0.
    if (renderer.getTransitionStart() == 0L) {
      showPauseMenu();
    }
  }
}
