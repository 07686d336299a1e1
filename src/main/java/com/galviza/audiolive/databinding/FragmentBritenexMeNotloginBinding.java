/*
 * Binds a layout of two FrameLayouts: the outer one is the root and an inner one is held as
 * flContent. Both are final and set once in the constructor, and getRoot returns the outer one.
 */
package com.galviza.audiolive.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentBritenexMeNotloginBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final FrameLayout contentFrame;

  public FragmentBritenexMeNotloginBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContent) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.contentFrame = flContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
