/*
 * Holds direct references to the views of a profile header bar, so callers can use them without
 * looking views up: a RelativeLayout root, two image icons, two LinearLayout containers, four text
 * views and two kinds of circular avatar. The constructor only copies each argument into a final
 * field, so once built the binding always points at the same views. getRoot returns the
 * RelativeLayout passed first, the view to attach to a parent.
 */
package com.fentedex.news.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.fentedex.news.widget.StackedCircleImageView;
import de.hdodenhof.circleimageview.CircleImageView;

public final class MoreHeaderBarUserProfileBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final AppCompatImageView ivMenu;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * StackedCircleImageView comes from this app's widget package, while avatarImage below uses the
   * hdodenhof CircleImageView class.
   */
  @NonNull
  public final StackedCircleImageView requestUpdateAvatars;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final LinearLayout llUpdate;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatTextView followersText;

  @NonNull
  public final AppCompatTextView followingText;

  @NonNull
  public final AppCompatTextView tvUpdateNumber;

  @NonNull
  public final LinearLayout topUserGuide;

  @NonNull
  public final AppCompatTextView tvTopGuide;

  @NonNull
  public final AppCompatTextView tvUpdateRequest;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final CircleImageView topUserAvatar;

  @NonNull
  public final AppCompatTextView menuNew;

  /**
   * Several parameters share a type, so swapping two of them still compiles but wires the wrong
   * views.
   */
  public MoreHeaderBarUserProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView backIcon, @NonNull AppCompatImageView moreIcon,
      @NonNull LinearLayout headerLayout, @NonNull AppCompatTextView titleText,
      @NonNull StackedCircleImageView stackAvatar, @NonNull CircleImageView avatarImage,
      @NonNull LinearLayout idLayout, @NonNull AppCompatTextView descriptionText,
      @NonNull AppCompatTextView followersText, @NonNull AppCompatTextView followingText) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.ivMenu = moreIcon;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.requestUpdateAvatars = stackAvatar;
    this.avatarImage = avatarImage;
    this.llUpdate = headerLayout;
    this.descriptionText = descriptionText;
    this.followersText = followersText;
    this.followingText = followingText;
    this.tvUpdateNumber = followersText;
    this.topUserGuide = idLayout;
    this.tvTopGuide = descriptionText;
    this.tvUpdateRequest = followingText;
    this.ivBack = backIcon;
    this.topUserAvatar = avatarImage;
    this.menuNew = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
