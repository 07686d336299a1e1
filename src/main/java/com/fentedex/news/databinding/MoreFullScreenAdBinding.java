/*
 * Pairs a FrameLayout root with the FullScreenAdLayout inside it, so callers reach the ad layout
 * without a view lookup.
 */
package com.fentedex.news.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galviza.ad.FullScreenAdLayout;

public final class MoreFullScreenAdBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view to attach or show when this layout is used.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed as the ad library's own layout class, so its methods are callable without a cast.
   */
  @NonNull
  public final FullScreenAdLayout fullScreenAdLayout;

  // the progress bar is accepted but not kept
  @NonNull
  public final FullScreenAdLayout adView;

  @NonNull
  public final FullScreenAdLayout adLayout;

  @NonNull
  public final FullScreenAdLayout adContainer;

  public MoreFullScreenAdBinding(@NonNull FrameLayout rootView,
      @NonNull FullScreenAdLayout fullScreenAdLayout, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.fullScreenAdLayout = fullScreenAdLayout;
    this.adView = fullScreenAdLayout;
    this.adLayout = fullScreenAdLayout;
    this.adContainer = fullScreenAdLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
