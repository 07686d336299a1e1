/*
 * Holds the views of a CoordinatorLayout-rooted profile screen: an AppBarLayout, a TabLayout and a
 * ViewPager. All are final and set once by the constructor. The constructor has eight parameters,
 * which also include two nested binding objects, a Toolbar and a CollapsingToolbarLayout. getRoot
 * returns the CoordinatorLayout passed in, so the root is whatever view the caller built.
 */
package com.fentedex.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public final class MoreFragmentUserProfileBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ViewPager vpContent;

    @NonNull
    public final TabLayout tab;

    public MoreFragmentUserProfileBinding(@NonNull CoordinatorLayout rootView,
                                          @NonNull AppBarLayout appBarLayout,
                                          @NonNull MoreHeaderUserProfileInfoBinding headerUserProfileInfo,
                                          @NonNull MoreHeaderBarUserProfileBinding headerBarUserProfile,
                                          @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
                                          @NonNull CollapsingToolbarLayout collapsingLayout,
                                          @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        // Each field takes the argument of the same name. The two nested header bindings fill
        // positions three and four, ahead of tabLayout, so arguments must follow the declared
        // order exactly.
        this.appBarLayout = appBarLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.appBar = appBarLayout;
        this.vpContent = viewPager;
        this.tab = tabLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
