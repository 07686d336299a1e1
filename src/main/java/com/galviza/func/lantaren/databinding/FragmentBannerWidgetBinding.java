/*
 * View binding that holds a CardView root and a BannerViewPager. The constructor stores both
 * references, and getRoot returns the card, while bannerPager is exposed so callers can configure
 * the carousel.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zhpan.bannerview.BannerViewPager;

public final class FragmentBannerWidgetBinding implements ViewBinding {
    @NonNull
    public final CardView rootCard;

    @NonNull
    public final BannerViewPager bannerPager;

    @NonNull
    public final BannerViewPager bannerView;

    public FragmentBannerWidgetBinding(@NonNull CardView rootCard, @NonNull BannerViewPager bannerPager) {
        this.rootCard = rootCard;
        this.bannerPager = bannerPager;
        this.bannerView = bannerPager;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootCard;
    }
}
