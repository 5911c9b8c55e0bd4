/*
 * Retry button: ends the level, saves the in-game stats with false, and restarts from the
 * objective screen for the same chapter and level.
 */
package com.oblalio.snipershooter.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.gun.sniper.free.R;

class RetryListener implements View.OnClickListener {
  final GameFragment owner;

  RetryListener(GameFragment owner) {
    super();
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    owner.renderer.endLevel();
    owner.renderer.saveInGameStats(false);

    Bundle arguments = new Bundle();
    arguments.putInt("GameFragment.chapter", owner.chapter);
    arguments.putInt("GameFragment.level", owner.level);
    Fragment objectiveFragment = new ObjectiveFragment();
    objectiveFragment.setArguments(arguments);

    FragmentManager fragmentManager = owner.getFragmentManager();
    fragmentManager.beginTransaction().replace(R.id.main_fragment_container, objectiveFragment).commit();
    // The replace runs at once instead of on a later pass of the main loop.
    fragmentManager.executePendingTransactions();
  }
}
