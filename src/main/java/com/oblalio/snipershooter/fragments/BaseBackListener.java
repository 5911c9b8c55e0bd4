package com.oblalio.snipershooter.fragments;

import android.view.View;

/**
 * Back button for ChapterCompletedFragment; does nothing when getActivity() returns null.
 */
class BaseBackListener implements View.OnClickListener {
  final ChapterCompletedFragment owner;

  BaseBackListener(ChapterCompletedFragment owner) {
    super();
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    if (owner.getActivity() != null) {
      owner.getActivity().onBackPressed();
    }
  }
}
