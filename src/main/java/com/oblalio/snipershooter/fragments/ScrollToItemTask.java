/*
 * Posted from ShopFragment so it runs after layout, when getTop() holds the item's real offset. It
 * then scrolls the weapons container to that offset.
 */
package com.oblalio.snipershooter.fragments;

import android.view.View;
import android.widget.ScrollView;

import com.oblalio.snipershooter.views.ShopItemView;
import com.gun.sniper.free.R;

class ScrollToItemTask implements Runnable {
  final ShopFragment owner;
  private final View rootView;
  private final ShopItemView itemView;

  ScrollToItemTask(ShopFragment owner, View view, ShopItemView docked) {
    super();
    this.owner = owner;
    rootView = view;
    itemView = docked;
  }

  @Override
  public void run() {
    ScrollView scrollView = (ScrollView) rootView.findViewById(R.id.shop_weapons_container);
    scrollView.scrollTo(0, itemView.getTop());
  }
}
