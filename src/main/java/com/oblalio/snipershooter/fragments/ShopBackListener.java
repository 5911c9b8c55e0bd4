package com.oblalio.snipershooter.fragments;

import android.view.View;

/**
 * Back button of the shop; does nothing when c() returns null.
 */
class ShopBackListener implements View.OnClickListener {
  final ShopFragment owner;

  ShopBackListener(ShopFragment owner) {
    super();
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    if (owner.c() != null) {
      owner.c().onBackPressed();
    }
  }
}
