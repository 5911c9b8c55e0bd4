/*
 * Handles a tap on one chapter button. A locked chapter only gets a dialog. An unlocked one resets
 * the in-game stats and opens either the objective screen at level 1 or the shop, with flags for
 * the weapon kind the chapter needs. The needs come from the chapter's spawner in SpawnerRegistry,
 * and the weapon selected in GameData is checked against them through AimController. The next
 * screen replaces whatever sits in main_fragment_container.
 */
package com.oblalio.snipershooter.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.oblalio.snipershooter.activities.MainActivity;
import com.oblalio.snipershooter.aim.AimController;
import com.oblalio.snipershooter.spawners.EnemySpawner;
import com.oblalio.snipershooter.spawners.SpawnerRegistry;
import com.oblalio.snipershooter.data.GameData;
import com.oblalio.snipershooter.dialog.GenericDialog;
import com.oblalio.snipershooter.views.ChapterView;
import com.gun.sniper.free.R;

public class ChapterClickListener implements View.OnClickListener {
  final ChapterFragment owner;
  private final FragmentManager manager;
  private final ChapterView chapterView;

  public ChapterClickListener(ChapterFragment owner, FragmentManager fragmentManager,
      ChapterView chapter) {
    super();
    this.owner = owner;
    manager = fragmentManager;
    chapterView = chapter;
  }

  @Override
  public void onClick(View v) {
    // The lock state is read from the ChapterView when tapped, as set by
    // ChapterFragment.updateLock.
    if (!chapterView.isLocked()) {
      MainActivity activity = (MainActivity) owner.getActivity();
      if (activity != null) {
        // Only the clip is skipped without an activity; the rest of the tap still runs.
        activity.playLoadingClip8();
      }
      GameData gameData = GameData.getInstance(owner.getActivity());
      Bundle arguments = new Bundle();
      // getNumber() is both the argument value and the SpawnerRegistry key, so the chapter opened
      // is the one whose needs were checked.
      arguments.putInt("GameFragment.chapter", chapterView.getNumber());
      arguments.putInt("GameFragment.level", 1);
      EnemySpawner enemies = new SpawnerRegistry(owner.getActivity()).get(chapterView.getNumber());
      // Stats are cleared on every entry to an unlocked chapter, whichever screen comes next.
      gameData.resetInGameStats();
      // Any one met need is enough to pass. Example: a chapter needing only a silenced weapon,
      // with a non-silenced weapon selected, makes all four clauses false and goes to the shop
      // with forceSilenced only.
      Fragment nextFragment;
      // A wind and distance chapter needs a sway-aim weapon, a silenced one a silenced weapon, and
      // the other one a weapon without sway aim. A chapter with none of these needs goes straight
      // on.
      if (((!enemies.needsWindAndDistance()) && (!enemies.needsNonWindAndDistance())
              && (!enemies.needsSilenced()))
          || (enemies.needsWindAndDistance() && AimController.usesSwayAim(gameData.getSelectedWeapon()))
          || (enemies.needsSilenced() && AimController.isSilenced(gameData.getSelectedWeapon()))
          || (enemies.needsNonWindAndDistance() && !AimController
              .usesSwayAim(gameData.getSelectedWeapon()))) {
        // Normal
        nextFragment = new ObjectiveFragment();
        nextFragment.setArguments(arguments);
      } else {
        // Force weapon purchase
        if (enemies.needsWindAndDistance()) {
          // Keys must match what ShopFragment reads. The two wind and distance needs are exclusive
          // here; the silenced one adds its flag on top.
          arguments.putBoolean("ShopFragment.forceWindAndDistance", true);
        } else if (enemies.needsNonWindAndDistance()) {
          arguments.putBoolean("ShopFragment.forceNonWindAndDistance", true);
        }
        if (enemies.needsSilenced()) {
          arguments.putBoolean("ShopFragment.forceSilenced", true);
        }
        nextFragment = new ShopFragment();
        nextFragment.setArguments(arguments);
      }
      // The transaction is not added to the back stack here.
      manager.beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
          .replace(R.id.main_fragment_container, nextFragment).commit();
    } else {
      // The dialog has one button and a null action.
      GenericDialog dialog =
          new GenericDialog(owner.getActivity(),
              "Chapter locked!\n\nComplete previous missions to unlock this chapter.", "OK", null);
      dialog.show();
    }
  }
}
