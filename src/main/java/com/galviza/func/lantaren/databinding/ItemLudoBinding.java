/*
 * Pairs a ConstraintLayout root with one image view, both handed to the constructor by the caller;
 * getRoot returns the root for ViewBinding consumers.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemLudoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  /**
   * No lookup happens here, so the caller decides which views are bound.
   */
  public ItemLudoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivImage) {
    this.rootView = rootView;
    this.image = ivImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
