/*
 * Groups the ConstraintLayout root of a title area with its icon image, title text and subtitle
 * text, and returns the root from getRoot. It has no lookup method of its own: the constructor
 * takes ready views, and getRoot returns the root for attaching.
 */
package com.melnorix.user.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class WidgetTitleAreaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final AppCompatImageView ivArrow;

  public WidgetTitleAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconView, @NonNull TextView titleView,
      @NonNull TextView subtitleView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleView = titleView;
    this.tvTitle = subtitleView;
    this.tvSubTitle = titleView;
    this.ivArrow = iconView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
