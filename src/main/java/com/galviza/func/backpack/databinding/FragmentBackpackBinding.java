/*
 * Holds direct references to the views of the backpack screen: a title, left and right image
 * views, a custom tab strip and a ViewPager2 inside a body layout, all under a LinearLayout root.
 * The constructor only stores what it is given, and there is no inflate or bind method here, so
 * whoever builds it must supply views that were already found.
 */
package com.galviza.func.backpack.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galviza.audiolive.common.widget.CustomTabLayout;

public final class FragmentBackpackBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout bodyLayout;

    @NonNull
    public final AppCompatImageView imageViewLeft;

    @NonNull
    public final AppCompatImageView imageViewRight;

    @NonNull
    public final CustomTabLayout tabLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ViewPager2 viewPager;

    public FragmentBackpackBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout bodyLayout, @NonNull AppCompatImageView imageViewLeft,
            @NonNull AppCompatImageView imageViewRight, @NonNull CustomTabLayout tabLayout,
            @NonNull TextView titleView, @NonNull TextView toolbar,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.bodyLayout = bodyLayout;
        this.imageViewLeft = imageViewLeft;
        this.imageViewRight = imageViewRight;
        this.tabLayout = tabLayout;
        this.titleView = titleView;
        this.viewPager = viewPager;
    }

    /**
     * Returns the root LinearLayout, which is the outermost view of this layout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

}
