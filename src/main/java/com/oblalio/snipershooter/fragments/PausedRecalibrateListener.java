/*
 * Recalibrate button in the pause menu: applies the aim settings first, then resumes play. Unlike
 * GameRecalibrateListener, the weapon is refreshed only afterwards, inside hidePauseMenu.
 */
package com.oblalio.snipershooter.fragments;

import android.view.View;

import com.oblalio.snipershooter.activities.MainActivity;

class PausedRecalibrateListener implements View.OnClickListener {
  final GameFragment owner;

  PausedRecalibrateListener(GameFragment owner) {
    super();
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    MainActivity activity = (MainActivity) owner.getActivity();
    if (activity != null) {
      activity.playLoadingClip8();
    }
    owner.renderer.applyAimSettings();
    owner.hidePauseMenu();
  }
}
