/*
 * Holds direct references to the views of an activity layout whose outermost view is a
 * FrameLayout, so callers reach the back image, tab layout and ViewPager2 without lookups. The
 * constructor only stores what it is given, so the caller must pass views already inflated from
 * the matching layout.
 */
package com.galviza.wallet.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galviza.audiolive.common.widget.CustomTabLayout;

public final class ActivityAristocracyBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView backImage;
    @NonNull
    public final FrameLayout contentContainer;
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final CustomTabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final FrameLayout blockProgress;

    public ActivityAristocracyBinding(@NonNull FrameLayout root, @NonNull FrameLayout contentContainer, @NonNull CustomTabLayout tabLayout, @NonNull AppCompatImageView backImage, @NonNull RelativeLayout relativeLayout, @NonNull ViewPager2 viewPager) {
        this.root = root;
        this.contentContainer = contentContainer;
        this.tabLayout = tabLayout;
        this.backImage = backImage;
        this.viewPager = viewPager;
        this.blockProgress = contentContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the outermost FrameLayout, which is the view to pass to setContentView or attach
        // to a parent.
        return this.root;
    }
}
