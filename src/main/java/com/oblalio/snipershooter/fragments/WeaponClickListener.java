/*
 * Handles a tap on one shop item. An owned weapon is equipped. An unowned one is bought and
 * equipped if the money allows, and otherwise a dialog appears. If the shop was opened with a
 * requirement that the selected weapon now meets, the objective screen opens at level 1 of the
 * stored chapter.
 */
package com.oblalio.snipershooter.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.oblalio.snipershooter.aim.AimController;
import com.oblalio.snipershooter.dialog.GenericDialog;
import com.oblalio.snipershooter.views.ShopItemView;
import com.gun.sniper.free.R;

class WeaponClickListener implements View.OnClickListener {
  final ShopFragment owner;
  private final ShopItemView item;

  WeaponClickListener(ShopFragment owner, ShopItemView docked) {
    super();
    this.owner = owner;
    item = docked;
  }

  @Override
  public void onClick(View v) {
    final ShopItemView docked = item;
    // Tapping the weapon already equipped changes nothing but still reaches the requirement check
    // below.
    if (docked.isPurchased() && !docked.isEquipped()) {
      owner.gameData.setSelectedWeapon(docked.getWeaponId());
      owner.refreshWeaponViews();
    } else if (!docked.isPurchased()) {
      // Equal money is enough. Example: with money 500 and price 300, the weapon is bought, the
      // money becomes 200, the text is updated and the weapon is selected.
      if (owner.gameData.getMoney() >= docked.getWeaponPrice()) {
        owner.gameData.purchaseWeapon(docked.getWeaponId());
        owner.gameData.setMoney(owner.gameData.getMoney() - docked.getWeaponPrice());
        owner.moneyText.setText("" + owner.gameData.getMoney());
        owner.gameData.setSelectedWeapon(docked.getWeaponId());
        owner.refreshWeaponViews();
      } else {
        // Without an activity, the missing money is not reported.
        if (owner.getActivity() != null) {
          GenericDialog dialog =
              new GenericDialog(owner.getActivity(), "Not enough money\n\nEarn more stars to get more money",
                  "OK", null);
          dialog.show();
        }
      }
    }

    // If the selected weapon meets the chapter's requirement, go on to the mission

    if ((owner.requireGraduatedScope && AimController.usesSwayAim(owner.gameData.getSelectedWeapon()))
        || (owner.requireNonWindScope && !AimController.usesSwayAim(owner.gameData.getSelectedWeapon()))
        || (owner.requireSilenced && AimController.isSilenced(owner.gameData.getSelectedWeapon()))) {
      Bundle arguments = new Bundle();
      arguments.putInt("GameFragment.chapter", owner.chapter);
      arguments.putInt("GameFragment.level", 1);
      Fragment objectiveFragment = new ObjectiveFragment();
      objectiveFragment.setArguments(arguments);
      FragmentManager fragmentManager = owner.getFragmentManager();
      fragmentManager.beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
          .replace(R.id.main_fragment_container, objectiveFragment).commit();
    }
  }
}
