/*
 * Holds a setting row's ConstraintLayout root, a circular avatar, an icon image and two text
 * views. The constructor takes nine arguments in the order root, barrier, two arrow images,
 * avatar, icon and three text views.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.CircleImageView;

public final class LayoutRoomSettingItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ConstraintLayout rootLayout;

  public LayoutRoomSettingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier b, @NonNull AppCompatImageView ivArrow,
      @NonNull AppCompatImageView ivArrowNew, @NonNull CircleImageView avatar,
      @NonNull AppCompatImageView ivIcon, @NonNull TextView tvMain, @NonNull TextView tvSub,
      @NonNull TextView tvSub2) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.ivIcon = ivIcon;
    // tv receives the tvMain argument and tv2 the tvSub2 argument, so field names differ from
    // parameter names and callers must pass views in parameter order.
    this.tv = tvMain;
    this.tv2 = tvSub2;
    this.subtitleText = tvSub2;
    this.titleText = tvMain;
    this.icon = ivIcon;
    this.rootLayout = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
