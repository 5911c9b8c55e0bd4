/*
 * Posted by GameFragment.onCreateView with a 50 ms delay to show the GL surface.
 */
package com.oblalio.snipershooter.fragments;

import android.view.View;

class ShowGlViewTask implements Runnable {
  final GameFragment owner;

  ShowGlViewTask(GameFragment owner) {
    super();
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.glView.setVisibility(View.VISIBLE);
  }
}
