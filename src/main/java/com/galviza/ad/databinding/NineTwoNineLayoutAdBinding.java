/*
 * Holds the root view and the two image views, primaryImage and secondaryImage, of a NineTwoNine
 * ad layout. All three are fixed at construction.
 */
package com.galviza.ad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.ads.nativetemplates.TemplateView;
import com.galviza.ad.FacebookAdView;

public final class NineTwoNineLayoutAdBinding implements ViewBinding {
  public final @NonNull View rootView;

  /**
   * Both image fields are final and set only by the constructor, so they point at the same views
   * for the binding's whole lifetime.
   */
  public final @NonNull AppCompatImageView primaryImage;

  public final @NonNull AppCompatImageView secondaryImage;

  public NineTwoNineLayoutAdBinding(@NonNull View rootView, @NonNull FacebookAdView facebookAdView,
      @NonNull TemplateView templateView, @NonNull AppCompatImageView primaryImage,
      @NonNull AppCompatImageView secondaryImage) {
    this.rootView = rootView;
    this.primaryImage = primaryImage;
    this.secondaryImage = secondaryImage;
  }

  /**
   * Returns the root view given to the constructor.
   */
  @Override
  public @NonNull View getRoot() {
    return rootView;
  }
}
