/*
 * Menu button in the pause menu. It asks for confirmation before leaving the level. On "Yes",
 * LoseProgressListener swaps to the chapter list; "No" has a null action.
 */
package com.oblalio.snipershooter.fragments;

import android.view.View;

import com.oblalio.snipershooter.activities.MainActivity;
import com.oblalio.snipershooter.dialog.GenericDialog;

class PausedMenuListener implements View.OnClickListener {
  final GameFragment owner;
  /**
   * Created on the first tap and kept for this listener's lifetime.
   */
  private GenericDialog confirmDialog;

  PausedMenuListener(GameFragment owner) {
    super();
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    MainActivity activity = (MainActivity) owner.getActivity();
    if (activity != null) {
      activity.playLoadingClip8();
    }
    // Built once on the first tap with the getActivity() value of that moment, then reused.
    if (confirmDialog == null) {
      confirmDialog =
          new GenericDialog(
              owner.getActivity(),
              "Are you sure?\n\nIf you go back to the main screen you will lose your progress in this chapter.",
              "Yes, lose progress", "No, keep playing", new LoseProgressListener(this), null);
    }
    // The isShowing check stops repeated taps from showing the dialog twice.
    if (!confirmDialog.isShowing()) {
      confirmDialog.show();
    }
  }
}
