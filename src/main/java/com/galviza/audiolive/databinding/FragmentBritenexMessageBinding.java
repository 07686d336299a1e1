/*
 * Binds a layout with a LinearLayout root and two FrameLayouts kept as flContentLeft and
 * flContentRight.
 */
package com.galviza.audiolive.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentBritenexMessageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout bannerHolder;

  @NonNull
  public final FrameLayout conversationHolder;

  /**
   * Both FrameLayout parameters share a type. Passing them in swapped order compiles, but the left
   * field then holds the right view and vice versa.
   */
  public FragmentBritenexMessageBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContentLeft, @NonNull FrameLayout flContentRight) {
    this.rootView = rootView;
    this.bannerHolder = flContentLeft;
    this.conversationHolder = flContentRight;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
