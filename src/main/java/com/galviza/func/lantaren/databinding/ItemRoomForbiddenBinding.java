/*
 * Holds the views of an item rooted in a FrameLayout: a circular head image, three icon images, a
 * gradient text view, two description text views and a plain View. The constructor receives them
 * in a different order from the field declarations, so a caller must match the parameter order,
 * not the field order.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.GradientTextView;
import com.galviza.ui_component.widget.CircleImageView;

public final class ItemRoomForbiddenBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final GradientTextView groupName;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final AppCompatImageView thirdIcon;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final View vCover;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final GradientTextView gradientText;

  /**
   * Parameter order is vCover, ivHead, ivIcon1 to ivIcon3, groupName, tvDes1, tvDes2; each
   * argument is stored in the field of the same name.
   */
  public ItemRoomForbiddenBinding(@NonNull FrameLayout rootView, @NonNull View vCover,
      @NonNull CircleImageView ivHead, @NonNull AppCompatImageView ivIcon1,
      @NonNull AppCompatImageView ivIcon2, @NonNull AppCompatImageView ivIcon3,
      @NonNull GradientTextView groupName, @NonNull TextView tvDes1, @NonNull TextView tvDes2) {
    this.rootView = rootView;
    this.groupName = groupName;
    this.ivHead = ivHead;
    this.firstIcon = ivIcon1;
    this.secondIcon = ivIcon2;
    this.thirdIcon = ivIcon3;
    this.firstText = tvDes1;
    this.secondText = tvDes2;
    this.vCover = vCover;
    this.rootLayout = rootView;
    this.avatar = ivHead;
    this.gradientText = groupName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
