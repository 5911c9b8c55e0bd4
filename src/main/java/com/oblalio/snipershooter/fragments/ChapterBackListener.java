package com.oblalio.snipershooter.fragments;

import android.view.View;

/**
 * Back button of the chapter list; does nothing when getActivity() returns null.
 */
class ChapterBackListener implements View.OnClickListener {
  final ChapterFragment owner;

  ChapterBackListener(ChapterFragment owner) {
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
