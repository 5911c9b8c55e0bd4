/*
 * Routes touches on the game's GL view to the renderer.
 */
package com.oblalio.snipershooter.fragments;

import android.view.MotionEvent;
import android.view.View;

/**
 * The shot fires only when the finger lifts.
 */
class GameTouchListener implements View.OnTouchListener {
  final GameFragment owner;

  GameTouchListener(GameFragment owner) {
    super();
    this.owner = owner;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_UP) {
      owner.renderer.shoot();
    }
    // Returning true for every event, including the down event, keeps the rest of the gesture,
    // with its up event, coming here.
    return true;
  }
}
