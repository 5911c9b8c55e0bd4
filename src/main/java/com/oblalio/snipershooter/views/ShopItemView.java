/*
 * Shop entry for one weapon, inflated from shop_item_view and filled from XML attributes: id,
 * name, description, price, image and the silenced and wind-and-distance flags. purchased and
 * equipped start false and are set through setters. Each setter calls refreshState(), which
 * decides which of the buy button, price, equip button and equipped label show. One outside
 * listener receives clicks from the item and from both buttons.
 */
package com.oblalio.snipershooter.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oblalio.snipershooter.imaging.Fonts;
import com.oblalio.snipershooter.styleable.StyleableIds;
import com.gun.sniper.free.R;

public class ShopItemView extends RelativeLayout {

    private int weaponId;
    private boolean purchased;
    private boolean equipped;
    private boolean silenced;
    private boolean windAndDistance;
    private int weaponPrice;

    private View root;

    public ShopItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray weaponAttributes = getContext().obtainStyledAttributes(attrs, StyleableIds.ShopItemView);

        LayoutInflater inflater = LayoutInflater.from(context);
        root = inflater.inflate(R.layout.shop_item_view, this);

        weaponId = weaponAttributes.getInt(StyleableIds.ShopItemView_weaponId, 0);

        TextView textView = root.findViewById(R.id.shop_item_name);
        textView.setText(weaponAttributes.getString(StyleableIds.ShopItemView_weaponName));
        textView.setTypeface(Fonts.loadArvoBold(context));

        textView = root.findViewById(R.id.shop_item_description);
        textView.setText(weaponAttributes.getString(StyleableIds.ShopItemView_weaponDescription));
        textView.setTypeface(Fonts.loadArvoRegular(context));

        textView = root.findViewById(R.id.shop_item_price);
        // A missing price attribute gives 0, which is shown as the text "0".
        weaponPrice = weaponAttributes.getInt(StyleableIds.ShopItemView_weaponPrice, 0);
        textView.setText(weaponPrice + "");
        textView.setTypeface(Fonts.loadArvoBold(context));

        ImageView imageView = root.findViewById(R.id.shop_item_image);
        imageView.setImageDrawable(weaponAttributes.getDrawable(StyleableIds.ShopItemView_weaponDrawable));

        imageView = root.findViewById(R.id.shop_item_silenced_value);
        imageView.setImageDrawable(weaponAttributes.getDrawable(StyleableIds.ShopItemView_weaponDrawable));
        setSilenced(weaponAttributes.getBoolean(StyleableIds.ShopItemView_weaponSilenced, false));
        // The flag alone decides this row's final image, box_yes or box_not, replacing the weapon
        // drawable set just above.
        if (isSilenced())
            imageView.setImageResource(R.drawable.box_yes);
        else
            imageView.setImageResource(R.drawable.box_not);

        imageView = root.findViewById(R.id.shop_item_distance_value);
        imageView.setImageDrawable(weaponAttributes.getDrawable(StyleableIds.ShopItemView_weaponDrawable));
        setWindAndDistance(weaponAttributes.getBoolean(StyleableIds.ShopItemView_weaponDistanceWind, false));
        // Same pattern for wind and distance: the flag picks box_yes or box_not.
        if (hasWindAndDistance())
            imageView.setImageResource(R.drawable.box_yes);
        else
            imageView.setImageResource(R.drawable.box_not);

        textView = root.findViewById(R.id.shop_item_equipped);
        // Only the font is set here; whether the equipped label shows is left to refreshState().
        textView.setTypeface(Fonts.loadArvoBold(context));

        weaponAttributes.recycle();
        setGravity(Gravity.CENTER);
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        super.setOnClickListener(listener);
        root.findViewById(R.id.shop_item_equip).setOnClickListener(listener);
        root.findViewById(R.id.shop_item_buy).setOnClickListener(listener);
    }

    public int getWeaponId() {
        return weaponId;
    }

    public int getWeaponPrice() {
        return weaponPrice;
    }

    /**
     * Refreshes at once and refreshState reads both flags, so the order of setPurchased and
     * setEquipped calls doesn't change the final layout.
     */
    public void setPurchased(boolean purchased) {
        this.purchased = purchased;
        refreshState();
    }

    public boolean isPurchased() {
        return purchased;
    }

    public void setEquipped(boolean equipped) {
        this.equipped = equipped;
        refreshState();
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (!enabled) {
            findViewById(R.id.shop_item_view_disable).setVisibility(View.VISIBLE);
            findViewById(R.id.shop_item_view_disable).setOnClickListener(new DisabledClickListener(this));
        }
        super.setEnabled(enabled);
    }

    public void refreshState() {
        // Three outcomes: purchased and equipped shows only the equipped label, and purchased but
        // not equipped shows the equip button. Not purchased shows the buy button, price and price
        // icon and ignores equipped.
        if (purchased) {
            if (equipped) {
                root.findViewById(R.id.shop_item_equipped).setVisibility(View.VISIBLE);
                root.findViewById(R.id.shop_item_equip).setVisibility(View.GONE);
            } else {
                root.findViewById(R.id.shop_item_equipped).setVisibility(View.GONE);
                root.findViewById(R.id.shop_item_equip).setVisibility(View.VISIBLE);
            }
            root.findViewById(R.id.shop_item_buy).setVisibility(View.GONE);
            root.findViewById(R.id.shop_item_price).setVisibility(View.GONE);
            root.findViewById(R.id.shop_item_price_icon).setVisibility(View.GONE);
        } else {
            root.findViewById(R.id.shop_item_buy).setVisibility(View.VISIBLE);
            root.findViewById(R.id.shop_item_equip).setVisibility(View.GONE);
            root.findViewById(R.id.shop_item_equipped).setVisibility(View.GONE);
            root.findViewById(R.id.shop_item_price).setVisibility(View.VISIBLE);
            root.findViewById(R.id.shop_item_price_icon).setVisibility(View.VISIBLE);
        }
    }

    public boolean isEquipped() {
        return equipped;
    }

    public boolean isSilenced() {
        return silenced;
    }

    /**
     * Only stores the flag; the silenced box image is set in the constructor and is not redrawn
     * here.
     */
    public void setSilenced(boolean silenced) {
        this.silenced = silenced;
    }

    public boolean hasWindAndDistance() {
        return windAndDistance;
    }

    /**
     * Like setSilenced, this stores the flag without changing the distance box image.
     */
    public void setWindAndDistance(boolean windAndDistance) {
        this.windAndDistance = windAndDistance;
    }
}
