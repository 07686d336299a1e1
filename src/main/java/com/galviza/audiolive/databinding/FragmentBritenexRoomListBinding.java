/*
 * Binds a layout with a LinearLayout root holding a FrameLayout title container, a CustomTabLayout
 * and a ViewPager2. References are final and set once in the constructor, and getRoot returns the
 * LinearLayout.
 */
package com.galviza.audiolive.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galviza.audiolive.common.widget.CustomTabLayout;

public final class FragmentBritenexRoomListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout titleContainer;

  /**
   * The tab layout and the pager are exposed side by side, but this class does not link tabs to
   * pages; a caller has to do that.
   */
  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final FrameLayout bannerHolder;

  public FragmentBritenexRoomListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout titleContainer,
      @NonNull CustomTabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.titleContainer = titleContainer;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.bannerHolder = titleContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
