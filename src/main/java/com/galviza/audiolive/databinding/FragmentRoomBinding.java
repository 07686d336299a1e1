/*
 * Binds a fragment layout whose FrameLayout root contains a LinearLayout held as titleLayout, four
 * AppCompatImageView icons, a material TabLayout and a ViewPager2 named pager. Every field is
 * final and assigned once in the constructor, and getRoot returns the FrameLayout.
 */
package com.galviza.audiolive.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class FragmentRoomBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final AppCompatImageView searchIcon;

  @NonNull
  public final AppCompatImageView btnRank;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatImageView titleIcon;

  @NonNull
  public final AppCompatImageView btnTask;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LinearLayout groupTop;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final AppCompatImageView btnSearch;

  /**
   * Four AppCompatImageView parameters come in a row (search, send, title, action), in an order
   * that differs from the field declarations. A positional mix-up compiles silently and binds the
   * wrong icon to a field.
   */
  public FragmentRoomBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView searchIcon, @NonNull AppCompatImageView sendIcon,
      @NonNull AppCompatImageView titleIcon, @NonNull AppCompatImageView actionIcon,
      @NonNull LinearLayout titleLayout, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.searchIcon = searchIcon;
    this.btnRank = sendIcon;
    this.titleIcon = titleIcon;
    this.btnTask = actionIcon;
    this.titleLayout = titleLayout;
    this.tabLayout = tabLayout;
    this.pager = pager;
    this.root = rootView;
    this.groupTop = titleLayout;
    this.viewPager = pager;
    this.btnSearch = titleIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
