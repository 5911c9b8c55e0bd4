/*
 * Opens the shop from the chapter list, playing a clip when an activity is attached. The shop gets
 * no arguments, so none of its requirement flags are set and its chapter stays 0.
 */
package com.oblalio.snipershooter.fragments;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.oblalio.snipershooter.activities.MainActivity;
import com.gun.sniper.free.R;

class ChapterShopListener implements View.OnClickListener {
  final ChapterFragment owner;
  private final FragmentManager manager;

  ChapterShopListener(ChapterFragment owner, FragmentManager fragmentManager) {
    super();
    this.owner = owner;
    manager = fragmentManager;
  }

  @Override
  public void onClick(View v) {
    MainActivity activity = (MainActivity) owner.getActivity();
    if (activity != null) {
      activity.playLoadingClip8();
    }
    // The shop replaces the chapter list and is not added to the back stack.
    manager.beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        .replace(R.id.main_fragment_container, new ShopFragment()).commit();
  }
}
