/*
 * Binds a fragment layout rooted at a FrameLayout and exposes its CoordinatorLayout, AppBarLayout,
 * RatioLayout, CustomTabLayout, ProgressBar and two ViewPager2 fields. The constructor only stores
 * the references it is handed, so it does no lookup and cannot fail on a missing view. The caller
 * must supply views inflated from the matching layout.
 */
package com.galviza.wallet.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galviza.audiolive.common.widget.CustomTabLayout;
import com.galviza.ui_component.databinding.LayoutTitleBarHolderBinding;
import com.galviza.ui_component.widget.RatioLayout;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentAristocracyParentBinding implements ViewBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    /**
     * firstPager and secondPager are separate ViewPager2 instances, so each holds its own adapter
     * and current page.
     */
    @NonNull
    public final ViewPager2 firstPager;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RatioLayout ratioLayout;
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final ViewPager2 secondPager;
    @NonNull
    public final CustomTabLayout tabLayout;

    @NonNull
    public final RatioLayout headerLayout;

    public FragmentAristocracyParentBinding(@NonNull FrameLayout root, @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout coordinatorLayout, @NonNull ProgressBar progressBar, @NonNull RatioLayout ratioLayout, @NonNull CustomTabLayout tabLayout, @NonNull LayoutTitleBarHolderBinding titleBar, @NonNull ViewPager2 firstPager, @NonNull ViewPager2 secondPager) {
        this.root = root;
        this.appBar = appBar;
        this.coordinatorLayout = coordinatorLayout;
        this.progressBar = progressBar;
        this.ratioLayout = ratioLayout;
        this.tabLayout = tabLayout;
        this.firstPager = firstPager;
        this.secondPager = secondPager;
        this.headerLayout = ratioLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the FrameLayout root, which is the view handed back from onCreateView.
        return this.root;
    }
}
