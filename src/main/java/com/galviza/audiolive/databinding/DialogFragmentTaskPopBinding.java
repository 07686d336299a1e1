/*
 * Gives typed access to the views of a task pop-up dialog, rooted in a ConstraintLayout. The
 * constructor takes every view already created and assigns the fields once. getRoot returns the
 * root so the whole layout can be attached as one unit.
 */
package com.galviza.audiolive.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.FlowLayout;

public final class DialogFragmentTaskPopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final FrameLayout flPopContainer;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivHead;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final ConstraintLayout signSuccessView;

  @NonNull
  public final TextView tvTaskAction;

  /**
   * Eleven views are passed by position, and several share a type (three ConstraintLayouts, three
   * AppCompatImageViews). Swapping two of the same type still compiles but binds the wrong view to
   * a field.
   */
  public DialogFragmentTaskPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeadContainer, @NonNull ConstraintLayout clSignInContainer,
      @NonNull FrameLayout flPopContainer, @NonNull FlowLayout flLayout,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivHead,
      @NonNull AppCompatImageView ivInviteRule, @NonNull TextView tvGetNow,
      @NonNull TextView tvSignIn, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flPopContainer = flPopContainer;
    this.flowLayout = flLayout;
    this.ivClose = ivClose;
    this.ivHead = ivHead;
    this.secondText = tvGetNow;
    this.firstText = tvSignIn;
    this.tvTitle = tvTitle;
    this.rootLayout = rootView;
    this.firstImage = ivClose;
    this.secondImage = ivHead;
    this.thirdText = tvTitle;
    this.signSuccessView = clSignInContainer;
    this.tvTaskAction = tvGetNow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
