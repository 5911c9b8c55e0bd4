/*
 * Recalibrate button on the game screen: refreshes the renderer's weapon and reapplies aim
 * settings, leaving the pause menu alone.
 */
package com.oblalio.snipershooter.fragments;

import android.view.View;

class GameRecalibrateListener implements View.OnClickListener {
  final GameFragment owner;

  GameRecalibrateListener(GameFragment owner) {
    super();
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    owner.renderer.refreshWeapon();
    owner.renderer.applyAimSettings();
  }
}
