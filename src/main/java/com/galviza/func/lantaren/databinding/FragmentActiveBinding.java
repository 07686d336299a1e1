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
    public final BannerViewPager bannerView1;

    @NonNull
    public final BannerViewPager bannerView2;

    @NonNull
    public final IndicatorView indicatorView1;

    @NonNull
    public final IndicatorView indicatorView2;

    @NonNull
    public final LinearLayoutCompat root;

    public FragmentActiveBinding(@NonNull LinearLayoutCompat rootLayout, @NonNull BannerViewPager topBanner, @NonNull BannerViewPager bottomBanner, @NonNull IndicatorView topIndicator, @NonNull IndicatorView bottomIndicator) {
        this.rootLayout = rootLayout;
        this.bannerView1 = topBanner;
        this.bannerView2 = bottomBanner;
        this.indicatorView1 = topIndicator;
        this.indicatorView2 = bottomIndicator;
        this.root = rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
