/*
 * Binds a download item laid out in a ConstraintLayout, holding two NiceImageView images, a
 * download icon and a text view. Every view comes in through the constructor already found, since
 * no inflate method is defined here, and getRoot returns the root.
 */
package com.fentedex.news.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fentedex.news.widget.NiceImageView;

public final class MoreItemDownloadBigImgBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NiceImageView coverImage;

  @NonNull
  public final NiceImageView thumbImage;

  @NonNull
  public final AppCompatImageView downloadIcon;

  @NonNull
  public final TextView downloadText;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Stores each argument in the final field of the same name. The constructor does no lookup or
   * null check of its own.
   */
  public MoreItemDownloadBigImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull NiceImageView coverImage, @NonNull NiceImageView thumbImage,
      @NonNull AppCompatImageView downloadIcon, @NonNull TextView downloadText) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.thumbImage = thumbImage;
    this.downloadIcon = downloadIcon;
    this.downloadText = downloadText;
    this.rootLayout = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
