/*
 * Holds the views of a dialog pop-up layout: a root ConstraintLayout, two image views and a
 * progress bar, each set once by the constructor and kept final.
 */
package com.galviza.wallet.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentDialogPopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivContent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatImageView bannerImage;

  @NonNull
  public final AppCompatImageView image;

  public FragmentDialogPopBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivQues, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivContent = ivQues;
    this.progressBar = progressBar;
    this.bannerImage = ivQues;
    this.image = ivQues;
  }

  /**
   * Returns the ConstraintLayout the constructor stored, which lets generic ViewBinding code reach
   * the top of this layout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
