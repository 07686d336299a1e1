/*
 * Holds the root and Google template view of the second NineTwoNine ad layout for
 * NineTwoNine2AdLayout, which reads templateView right after building it.
 */
package com.galviza.ad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.ads.nativetemplates.TemplateView;
import com.galviza.ad.FacebookAdView;

public final class NineTwoNineLayoutAd2Binding implements ViewBinding {
  public final @NonNull View rootView;

  public final @NonNull TemplateView templateView;

  public NineTwoNineLayoutAd2Binding(@NonNull View rootView, @NonNull FacebookAdView facebookAdView,
      @NonNull TemplateView templateView) {
    this.rootView = rootView;
    this.templateView = templateView;
  }

  /**
   * Returns the view passed as rootView; NineTwoNine2AdLayout passes the layout itself.
   */
  @Override
  public @NonNull View getRoot() {
    return rootView;
  }
}
