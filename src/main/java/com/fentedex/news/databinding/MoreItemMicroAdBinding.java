/*
 * Holds final references to the views of one inflated layout, a LinearLayout root and an
 * AppCompatTextView; getRoot returns that stored root, so callers reach the whole layout through
 * it.
 */
package com.fentedex.news.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.zhpan.bannerview.BannerViewPager;

public final class MoreItemMicroAdBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AppCompatTextView adTextView;

    /**
     * Each field is assigned once here and cannot change afterwards.
     */
    public MoreItemMicroAdBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull AppCompatTextView adTextView,
            @NonNull BannerViewPager bannerPager
    ) {
        this.rootLayout = rootLayout;
        this.adTextView = adTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
