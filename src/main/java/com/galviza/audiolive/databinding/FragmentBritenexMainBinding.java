/*
 * Holds the views of a fragment screen rooted in a FrameLayout: a nested header binding, a halo
 * image, a custom tab layout and a ViewPager2. Fields are final and assigned once by the
 * constructor, and getRoot returns the FrameLayout.
 */
package com.galviza.audiolive.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galviza.audiolive.common.widget.BriteNexCustomTabLayout;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentBritenexMainBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The header is held as its own binding, so its views are reached through headView rather than
   * directly on this class.
   */
  @NonNull
  public final BriteNexHeaderViewBinding headView;

  @NonNull
  public final AppCompatImageView btnTask;

  @NonNull
  public final BriteNexCustomTabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final BriteNexHeaderViewBinding headerView;

  public FragmentBritenexMainBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivHeadHalo, @NonNull AppBarLayout appbar,
      @NonNull BriteNexHeaderViewBinding headView,
      @NonNull BriteNexCustomTabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.headView = headView;
    this.btnTask = ivHeadHalo;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.headerView = headView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
