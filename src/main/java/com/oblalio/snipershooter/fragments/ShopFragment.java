/*
 * Shows the weapon shop. onCreate reads the requirement flags and the chapter from the arguments.
 * onCreateView shows the money and a hint, disables weapons that miss the requirement, and hooks
 * each item to a WeaponClickListener. refreshWeaponViews keeps the purchased and equipped marks in
 * step with GameData. WeaponClickListener reads and writes the package-private fields to buy or
 * equip a weapon and to move on to the chapter.
 */
package com.oblalio.snipershooter.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.oblalio.analytics.AnalyticsTracker;
import com.oblalio.snipershooter.DebugFlags;
import com.oblalio.snipershooter.data.GameData;
import com.oblalio.snipershooter.imaging.Fonts;
import com.oblalio.snipershooter.views.ShopItemView;
import com.gun.sniper.free.R;

public class ShopFragment extends MusicFragment {

  /**
   * Position i must match index i of GameData.getPurchasedWeapons(), since refreshWeaponViews
   * pairs them by position.
   */
  private ShopItemView[] shopItems;

  GameData gameData;
  TextView moneyText;
  /**
   * At most one of requireGraduatedScope and requireNonWindScope is true; onCreate makes sure of
   * it.
   */
  boolean requireGraduatedScope;
  boolean requireNonWindScope;
  boolean requireSilenced;
  /**
   * Stays 0 without arguments, and becomes 1 when arguments lack the chapter key.
   */
  int chapter;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    try {
      gameData = GameData.getInstance(getActivity());

      Bundle arguments = getArguments();
      if (arguments != null) {
        requireGraduatedScope = arguments.getBoolean("ShopFragment.forceWindAndDistance", false);
        // The non-wind flag is read only when the graduated one is false, so the two stay
        // exclusive even if both keys are true.
        if (!requireGraduatedScope) {
          requireNonWindScope = arguments.getBoolean("ShopFragment.forceNonWindAndDistance", false);
        }
        requireSilenced = arguments.getBoolean("ShopFragment.forceSilenced", false);
        chapter = arguments.getInt("GameFragment.chapter", 1);
      }
    } catch (Exception ex) {
      if (DebugFlags.isDebugBuild()) {
        ex.printStackTrace();
      }
      AnalyticsTracker.getInstance(getActivity()).trackError(getClass().getName(), "onCreate", ex);
    } catch (Error error) {
      if (DebugFlags.isDebugBuild()) {
        error.printStackTrace();
      }
      AnalyticsTracker.getInstance(getActivity()).trackError(getClass().getName(), "onCreate", error);
      throw error;
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.shop_fragment, null);

    moneyText = (TextView) view.findViewById(R.id.shop_money_text);
    moneyText.setText("" + gameData.getMoney());
    moneyText.setTypeface(Fonts.loadArvoBoldItalic(getActivity()));

    TextView chooseAGunOne = (TextView) view.findViewById(R.id.choose_a_gun_text);
    chooseAGunOne.setTypeface(Fonts.loadArvoBold(getActivity()));
    TextView chooseAGunTwo = (TextView) view.findViewById(R.id.choose_a_gun_text_2);
    chooseAGunTwo.setTypeface(Fonts.loadArvoRegular(getActivity()));

    // Only one hint is shown, in the order graduated, non-wind, silenced; a chapter needing a
    // graduated scope and a silenced weapon shows only the graduated text.
    if (requireGraduatedScope) {
      chooseAGunTwo.setText("This chapter requires a weapon with graduated scope");
      chooseAGunTwo.setVisibility(View.VISIBLE);
    } else if (requireNonWindScope) {
      chooseAGunTwo.setText("This chapter requires the following weapon");
      chooseAGunTwo.setVisibility(View.VISIBLE);
    } else if (requireSilenced) {
      chooseAGunTwo.setText("This chapter requires a silenced weapon");
      chooseAGunTwo.setVisibility(View.VISIBLE);
    }

    shopItems =
        new ShopItemView[] {
            (ShopItemView) view.findViewById(R.id.shop_item_old_war_rifle),
            (ShopItemView) view.findViewById(R.id.shop_item_assault_bucko_21),
            (ShopItemView) view.findViewById(R.id.shop_item_swift_m4),
            (ShopItemView) view.findViewById(R.id.shop_item_stealth_m5a),
            (ShopItemView) view.findViewById(R.id.shop_item_carbine) };

    View btnBack = view.findViewById(R.id.btn_shop_back);
    btnBack.setOnClickListener(new ShopBackListener(this));

    refreshWeaponViews();

    // Tasks run in the order they are posted, so the scroll for the lowest enabled index above 0
    // runs last and sets the final position. Example: with only items 2 and 4 enabled, the list
    // ends on item 2. Item 0 never triggers a scroll.
    for (int i = shopItems.length - 1; i >= 0; i--) {
      final ShopItemView docked = shopItems[i];
      // Weapons that do not meet the chapter's requirement are disabled
      if ((requireGraduatedScope && !docked.hasWindAndDistance())
          || (requireNonWindScope && docked.hasWindAndDistance())
          || (requireSilenced && !docked.isSilenced())) {
        // The listener below is still set, but a disabled view delivers no clicks.
        docked.setEnabled(false);
      } else if (i != 0) {
        docked.post(new ScrollToItemTask(this, view, docked));
      }
      docked.setOnClickListener(new WeaponClickListener(this, docked));
    }

    return view;
  }

  /**
   * Called by onCreateView and by WeaponClickListener after each purchase or equip. An item is
   * marked equipped when its weapon id equals the selected id, and every other item is cleared.
   */
  final void refreshWeaponViews() {
    boolean[] purchasedWeapons = gameData.getPurchasedWeapons();
    int selectedWeapon = gameData.getSelectedWeapon();

    for (int i = 0; i < shopItems.length; i++) {
      shopItems[i].setPurchased(purchasedWeapons[i]);
      if (shopItems[i].getWeaponId() == selectedWeapon) {
        shopItems[i].setEquipped(true);
      } else {
        shopItems[i].setEquipped(false);
      }
    }
  }

}
