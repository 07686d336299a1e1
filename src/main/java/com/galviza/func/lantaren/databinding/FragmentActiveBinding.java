/*
 * View binding for two banner carousels, each with its own indicator, under a LinearLayoutCompat
 * root. The constructor stores the top and bottom banners and indicators as given, and getRoot
 * returns the root. Both banners and both indicators share a type, so passing them in the wrong
 * order swaps top and bottom without any error.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

public final class FragmentActiveBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootLayout;

    @NonNull
    public final BannerViewPager topBanner;

    @NonNull
    public final BannerViewPager bottomBanner;

    @NonNull
    public final IndicatorView topIndicator;

    @NonNull
    public final IndicatorView bottomIndicator;

    public FragmentActiveBinding(@NonNull LinearLayoutCompat rootLayout, @NonNull BannerViewPager topBanner, @NonNull BannerViewPager bottomBanner, @NonNull IndicatorView topIndicator, @NonNull IndicatorView bottomIndicator) {
        this.rootLayout = rootLayout;
        this.topBanner = topBanner;
        this.bottomBanner = bottomBanner;
        this.topIndicator = topIndicator;
        this.bottomIndicator = bottomIndicator;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
