/*
 * Holds a room type row's ConstraintLayout root, a frame layout, a circular avatar, and main and
 * sub text views. The constructor also takes a second ConstraintLayout right after the root. Its
 * arguments therefore run root, inner container, frame, avatar, tvMain, tvSub.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.CircleImageView;

public final class LayoutRoomTypeItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TextView tvMain;

  @NonNull
  public final TextView tvSub;

  public LayoutRoomTypeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerMain, @NonNull FrameLayout frame,
      @NonNull CircleImageView avatar, @NonNull TextView tvMain, @NonNull TextView tvSub) {
    this.rootView = rootView;
    this.frame = frame;
    this.avatar = avatar;
    this.tvMain = tvMain;
    this.tvSub = tvSub;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
