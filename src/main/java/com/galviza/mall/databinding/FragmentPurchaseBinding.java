/*
 * Holds the views of a purchase layout: three images, a title, a price and a buy button inside a
 * FrameLayout root. The constructor only stores the views it is given, and getRoot exposes the
 * root for attaching.
 */
package com.galviza.mall.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.ProgressButton;

public final class FragmentPurchaseBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ImageView thirdImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final ProgressButton buyButton;

    /**
     * Arguments are positional. The three ImageViews share a type, and so do the TextViews, so
     * swapping two of them at the call site still compiles but puts the wrong view in a field.
     */
    public FragmentPurchaseBinding(@NonNull FrameLayout rootLayout,
                                   @NonNull ImageView firstImage,
                                   @NonNull ImageView secondImage,
                                   @NonNull ImageView thirdImage,
                                   @NonNull TextView titleText,
                                   @NonNull TextView priceText,
                                   @NonNull ProgressButton buyButton,
                                   @NonNull TextView subTitle) {
        this.rootLayout = rootLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.titleText = titleText;
        this.priceText = priceText;
        this.buyButton = buyButton;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
