/*
 * Binds an exchange item of the wallet: the product with its icon and count and the price, in a
 * large and a small form.
 */
package com.galviza.wallet.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ItemExchangeBinding implements ViewBinding {
    @NonNull
    public final CardView root;

    @NonNull
    public final LinearLayout btnLl;

    @NonNull
    public final LinearLayout llType;

    @NonNull
    public final TextView price;

    @NonNull
    public final ImageView priceIcon;

    @NonNull
    public final TextView productCount;

    @NonNull
    public final ImageView productIcon;

    @NonNull
    public final TextView smallPrice;

    @NonNull
    public final ImageView smallPriceIcon;

    @NonNull
    public final TextView smallProductCount;

    @NonNull
    public final ImageView smallProductIcon;

    public ItemExchangeBinding(@NonNull CardView root, @NonNull LinearLayout btnLl,
            @NonNull LinearLayout llType, @NonNull TextView price, @NonNull ImageView priceIcon,
            @NonNull TextView productCount, @NonNull ImageView productIcon,
            @NonNull TextView smallPrice, @NonNull ImageView smallPriceIcon,
            @NonNull TextView smallProductCount, @NonNull ImageView smallProductIcon) {
        this.root = root;
        this.btnLl = btnLl;
        this.llType = llType;
        this.price = price;
        this.priceIcon = priceIcon;
        this.productCount = productCount;
        this.productIcon = productIcon;
        this.smallPrice = smallPrice;
        this.smallPriceIcon = smallPriceIcon;
        this.smallProductCount = smallProductCount;
        this.smallProductIcon = smallProductIcon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
