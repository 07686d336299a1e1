/*
 * Holds a music list row's views: a check box, left and right image views, and main and sub text
 * views under a ConstraintLayout root. All six are supplied to the constructor, since no factory
 * is present. Every field is final, so they stay fixed for the holder's lifetime.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemMusicListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cb;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvMain;

  @NonNull
  public final TextView tvSub;

  public ItemMusicListBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cb,
      @NonNull ImageView ivLeft, @NonNull ImageView ivRight, @NonNull TextView tvMain,
      @NonNull TextView tvSub) {
    this.rootView = rootView;
    this.cb = cb;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.tvMain = tvMain;
    this.tvSub = tvSub;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
