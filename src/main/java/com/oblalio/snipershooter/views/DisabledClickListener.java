package com.oblalio.snipershooter.views;

import android.view.View;

/**
 * Click listener for a ShopItemView's disable overlay; it does nothing when clicked.
 */
class DisabledClickListener implements View.OnClickListener {
    final ShopItemView shopItemView;

    DisabledClickListener(ShopItemView shopItemView) {
        this.shopItemView = shopItemView;
    }

    @Override
    public void onClick(View view) {
        // Swallows clicks so the disabled item underneath can't be used
    }
}
