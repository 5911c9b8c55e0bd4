/*
 * Tapping anywhere on the pause overlay closes it and resumes play through hidePauseMenu.
 */
package com.oblalio.snipershooter.fragments;

import android.view.View;

class PauseLayoutClickListener implements View.OnClickListener {
  final GameFragment owner;

  PauseLayoutClickListener(GameFragment owner) {
    super();
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    owner.hidePauseMenu();
  }
}
