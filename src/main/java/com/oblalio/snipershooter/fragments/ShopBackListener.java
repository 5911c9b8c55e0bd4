package com.oblalio.snipershooter.fragments;

import android.view.View;

/**
 * Back button of the shop; does nothing when getActivity() returns null.
 */
class ShopBackListener implements View.OnClickListener {
  final ShopFragment owner;

  ShopBackListener(ShopFragment owner) {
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
