/*
 * Holds direct references to the views of a dialog layout whose root is a FrameLayout, so callers
 * can reach each child without looking it up by id. A caller that has already located every child
 * view passes them all to the constructor, which stores them in public final fields that never
 * change afterwards. Code then reads those fields to set text, images and click handling, and
 * getRoot gives back the root container.
 */
package com.fentedex.news.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MoreDialogAmbassadorBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView ambassadorConfirm;

  /**
   * avatar and coverImg both use the de.hdodenhof CircleImageView, which draws its image clipped
   * to a circle.
   */
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final CircleImageView coverImg;

  @NonNull
  public final AppCompatTextView coverLabel;

  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final AppCompatTextView doneContentTv;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final AppCompatImageView iconClose;

  @NonNull
  public final LinearLayout imgContainer;

  @NonNull
  public final AppCompatTextView spendTime;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final AppCompatTextView descriptionView;

  @NonNull
  public final CircleImageView badgeAvatarView;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Arguments must come in this exact order, because several neighbouring parameters share a type
   * and a swapped pair would still compile.
   */
  public MoreDialogAmbassadorBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView ambassadorConfirm, @NonNull CircleImageView avatar,
      @NonNull LinearLayout container, @NonNull CircleImageView coverImg,
      @NonNull AppCompatTextView coverLabel, @NonNull AppCompatTextView desc,
      @NonNull AppCompatTextView doneContentTv,
      @NonNull LinearLayout doneHeader, @NonNull AppCompatImageView iconClose,
      @NonNull LinearLayout imgContainer, @NonNull AppCompatTextView spendTime,
      @NonNull AppCompatTextView subTitle, @NonNull LinearLayout titleContainer,
      @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.ambassadorConfirm = ambassadorConfirm;
    this.avatar = avatar;
    this.coverImg = coverImg;
    this.coverLabel = coverLabel;
    this.desc = desc;
    this.doneContentTv = doneContentTv;
    this.infoLayout = doneHeader;
    this.iconClose = iconClose;
    this.imgContainer = imgContainer;
    this.spendTime = spendTime;
    this.subTitle = subTitle;
    this.titleContainer = titleContainer;
    this.titleLayout = titleLayout;
    this.descriptionView = desc;
    this.badgeAvatarView = avatar;
    this.titleView = subTitle;
    this.actionLayout = container;
    this.contentLayout = titleContainer;
  }

  @NonNull
  @Override
  public View getRoot() {
    // Returns the same FrameLayout given to the constructor, so it is non-null whenever the caller
    // honoured the @NonNull contract.
    return rootView;
  }

}
