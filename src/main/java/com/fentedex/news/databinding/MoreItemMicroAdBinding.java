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
import androidx.viewbinding.ViewBindings;

import com.galviza.britenex.R;
import com.zhpan.bannerview.BannerViewPager;

public final class MoreItemMicroAdBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AppCompatTextView close;

    /**
     * Each field is assigned once here and cannot change afterwards.
     */
    public MoreItemMicroAdBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull AppCompatTextView adTextView,
            @NonNull BannerViewPager bannerPager
    ) {
        this.rootLayout = rootLayout;
        this.close = adTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static MoreItemMicroAdBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.close;
            AppCompatTextView adTextView = ViewBindings.findChildViewById(rootView, id);
            if (adTextView == null) {
                break missingId;
            }

            id = R.id.list_banner;
            BannerViewPager bannerPager = ViewBindings.findChildViewById(rootView, id);
            if (bannerPager == null) {
                break missingId;
            }

            return new MoreItemMicroAdBinding((LinearLayout) rootView, adTextView, bannerPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
