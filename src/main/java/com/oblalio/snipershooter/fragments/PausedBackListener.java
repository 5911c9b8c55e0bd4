/*
 * Back button in the pause menu: plays playLoadingClip2 when an activity is attached, then resumes
 * play through hidePauseMenu, like tapping the overlay.
 */
package com.oblalio.snipershooter.fragments;

import android.view.View;

import com.oblalio.snipershooter.activities.MainActivity;

class PausedBackListener implements View.OnClickListener {
  final GameFragment owner;

  PausedBackListener(GameFragment owner) {
    super();
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    MainActivity activity = (MainActivity) owner.getActivity();
    if (activity != null) {
      activity.playLoadingClip2();
    }
    owner.hidePauseMenu();
  }
}
