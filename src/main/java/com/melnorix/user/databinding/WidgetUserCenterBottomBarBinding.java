/*
 * Keeps the ConstraintLayout root of a bottom bar with three icon images, three text labels and
 * two Group helpers, and returns the root from getRoot. There is no lookup method, so the
 * constructor receives every view ready-made.
 */
package com.melnorix.user.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

public final class WidgetUserCenterBottomBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group holds no views itself; changing its visibility applies the change to
   * every view it references.
   */
  @NonNull
  public final Group firstGroup;

  @NonNull
  public final Group secondGroup;

  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final AppCompatImageView thirdIcon;

  @NonNull
  public final TextView tvAddFriend;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final Group gFriends;

  @NonNull
  public final AppCompatImageView ivAddFriend;

  @NonNull
  public final AppCompatImageView ivFollow;

  @NonNull
  public final TextView friendButton;

  @NonNull
  public final TextView followButton;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final AppCompatImageView extraActionView;

  @NonNull
  public final AppCompatImageView actionView;

  /**
   * The fields are assigned in constructor order, so the first, second and third icons and labels
   * pair up by position.
   */
  public WidgetUserCenterBottomBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group group, @NonNull Group firstGroup, @NonNull Group secondGroup,
      @NonNull AppCompatImageView firstIcon, @NonNull AppCompatImageView secondIcon,
      @NonNull AppCompatImageView thirdIcon, @NonNull TextView firstLabel,
      @NonNull TextView secondLabel, @NonNull TextView thirdLabel) {
    this.rootView = rootView;
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.tvAddFriend = firstLabel;
    this.secondLabel = secondLabel;
    this.tvFollow = thirdLabel;
    this.gFriends = secondGroup;
    this.ivAddFriend = firstIcon;
    this.ivFollow = thirdIcon;
    this.friendButton = firstLabel;
    this.followButton = thirdLabel;
    this.actionButton = thirdLabel;
    this.extraActionView = firstIcon;
    this.actionView = thirdIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
