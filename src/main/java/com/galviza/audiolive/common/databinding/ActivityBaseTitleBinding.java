/*
 * Holds a ConstraintLayout root and a FrameLayout container given to the constructor, and returns
 * the root from getRoot. The binding does no inflation or view lookup, so its builder must already
 * hold every view.
 */
package com.galviza.audiolive.common.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.databinding.LayoutTitleBarHolderBinding;

public final class ActivityBaseTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  // The title bar binding is accepted but not kept.
  @NonNull
  public final ConstraintLayout rootLayout;

  public ActivityBaseTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull LayoutTitleBarHolderBinding layoutTitleHolder) {
    // Both fields are final and set only here, so the binding keeps pointing at the views it was
    // built with.
    this.rootView = rootView;
    this.container = container;
    this.rootLayout = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
