/*
 * Holds the views of the fragment_gradual layout that GradualFragment fills: an app bar with
 * toolbar, absorb and top containers, a CoordinatorLayout content area holding a ViewPager2, and a
 * bottom bar FrameLayout, all under a ConstraintLayout root. GradualFragment's loader builds it
 * after checking each view is present.
 */
package com.melnorix.user.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;

public final class FragmentGradualBinding implements ViewBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final FrameLayout bottomBar;
    @NonNull
    public final FrameLayout topContainer;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final FrameLayout absorbContainer;
    @NonNull
    public final CoordinatorLayout contentLayout;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Three of the arguments are FrameLayouts, so their order must match the call in
     * GradualFragment's loader; a swap would compile but put children in the wrong container.
     */
    public FragmentGradualBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar, @NonNull FrameLayout absorbContainer, @NonNull CoordinatorLayout contentLayout, @NonNull FrameLayout bottomBar, @NonNull Toolbar toolbar, @NonNull FrameLayout topContainer, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.absorbContainer = absorbContainer;
        this.contentLayout = contentLayout;
        this.bottomBar = bottomBar;
        this.toolbar = toolbar;
        this.topContainer = topContainer;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
