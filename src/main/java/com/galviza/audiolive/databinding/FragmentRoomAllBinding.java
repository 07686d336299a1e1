/*
 * Binds a layout rooted in a CoordinatorLayout, exposing a FrameLayout held as flTab, a
 * CustomTabLayout and a ViewPager2. All four are final and set once by the constructor, and
 * getRoot returns the CoordinatorLayout.
 */
package com.galviza.audiolive.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galviza.audiolive.common.widget.CustomTabLayout;

public final class FragmentRoomAllBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout flTab;

  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final FrameLayout bannerHolder;

  /**
   * Parameters follow the field declaration order, root first, so a positional call matches the
   * fields one to one.
   */
  public FragmentRoomAllBinding(@NonNull CoordinatorLayout rootView, @NonNull FrameLayout flTab,
      @NonNull CustomTabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.flTab = flTab;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.bannerHolder = flTab;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
