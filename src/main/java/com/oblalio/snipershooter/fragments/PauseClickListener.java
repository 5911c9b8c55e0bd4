/*
 * Pause button in the game: plays a clip when an activity is attached, then calls showPauseMenu,
 * which does nothing while the game time is 0.
 */
package com.oblalio.snipershooter.fragments;

import android.view.View;

import com.oblalio.snipershooter.activities.MainActivity;

class PauseClickListener implements View.OnClickListener {
  final GameFragment owner;

  PauseClickListener(GameFragment owner) {
    super();
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    MainActivity activity = (MainActivity) owner.getActivity();
    if (activity != null) {
      activity.playLoadingClip8();
    }
    owner.showPauseMenu();
  }
}
