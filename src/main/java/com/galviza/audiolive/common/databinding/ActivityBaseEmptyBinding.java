/*
 * Pairs a FrameLayout root with an inner FrameLayout container, both handed to the constructor.
 * getRoot returns the root. Nothing is inflated or looked up here.
 */
package com.galviza.audiolive.common.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityBaseEmptyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout flContent;

  public ActivityBaseEmptyBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
    this.flContent = container;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
