/*
 * Keeps a ConstraintLayout root, an AppCompatImageView photoImage and a CircleImageView
 * avatarImage, all given to the constructor. getRoot returns the root. Nothing is loaded into
 * either image here.
 */
package com.galviza.audiolive.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.CircleImageView;

public final class FragmentPhotoDisplayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView photoImage;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  public FragmentPhotoDisplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView photoImage, @NonNull CircleImageView avatarImage) {
    this.rootView = rootView;
    this.photoImage = photoImage;
    this.avatarImage = avatarImage;
    this.rootLayout = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
