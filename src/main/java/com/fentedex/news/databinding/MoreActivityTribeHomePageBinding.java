/*
 * Holds the views of a tribe home screen laid out in a coordinator layout: an app bar, a nested
 * league-follow content binding, a nested tribe header binding and an image view. All fields are
 * final and are set once by the constructor from views the caller has already found. getRoot
 * returns the coordinator layout.
 */
package com.fentedex.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

public final class MoreActivityTribeHomePageBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MoreContentLeagueFollowBinding contentLeagueFollow;

  @NonNull
  public final MoreHeaderTribeBinding headerTribe;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final MoreHeaderTribeBinding headerContainer;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MoreContentLeagueFollowBinding content;

  @NonNull
  public final AppCompatImageView postBar;

  public MoreActivityTribeHomePageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MoreContentLeagueFollowBinding contentLeagueFollow,
      @NonNull MoreHeaderTribeBinding headerTribe, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull AppCompatImageView imageView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.contentLeagueFollow = contentLeagueFollow;
    this.headerTribe = headerTribe;
    this.imageView = imageView;
    this.headerContainer = headerTribe;
    this.appBar = appBarLayout;
    this.content = contentLeagueFollow;
    this.postBar = imageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
