/*
 * Holds a ConstraintLayout root with a frame layout and a circular avatar image. The constructor
 * takes a CardView between the root and the frame, so its argument order is root, card view,
 * frame, avatar.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.CircleImageView;

public final class ItemRoomThemeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ConstraintLayout rootLayout;

  public ItemRoomThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull FrameLayout frame,
      @NonNull CircleImageView avatar) {
    this.rootView = rootView;
    this.frame = frame;
    this.avatar = avatar;
    this.rootLayout = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
