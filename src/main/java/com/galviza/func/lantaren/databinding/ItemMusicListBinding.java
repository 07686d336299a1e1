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
  public final CheckBox checkBox;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvMain;

  @NonNull
  public final TextView tvSub;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  public ItemMusicListBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cb,
      @NonNull ImageView ivLeft, @NonNull ImageView ivRight, @NonNull TextView tvMain,
      @NonNull TextView tvSub) {
    this.rootView = rootView;
    this.checkBox = cb;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.tvMain = tvMain;
    this.tvSub = tvSub;
    this.firstText = tvMain;
    this.secondText = tvSub;
    this.secondImage = ivRight;
    this.firstImage = ivLeft;
    this.rootLayout = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
