/*
 * Handles the "lose progress" answer of the pause menu's confirm dialog by replacing the game with
 * a fresh chapter list.
 */
package com.oblalio.snipershooter.fragments;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.oblalio.snipershooter.dialog.ActionCallback;
import com.gun.sniper.free.R;

class LoseProgressListener implements ActionCallback {
  final PausedMenuListener owner;

  LoseProgressListener(PausedMenuListener owner) {
    super();
    this.owner = owner;
  }

  @Override
  public void onAction() {
    Fragment chapterFragment = new ChapterFragment();

    // owner.owner is the GameFragment behind the PausedMenuListener; its fragment manager performs
    // the swap.
    FragmentManager fragmentManager = owner.owner.getFragmentManager();
    // Unlike the other transitions here, no TRANSIT_FRAGMENT_OPEN transition is applied.
    fragmentManager.beginTransaction().replace(R.id.main_fragment_container, chapterFragment).commit();
  }
}
