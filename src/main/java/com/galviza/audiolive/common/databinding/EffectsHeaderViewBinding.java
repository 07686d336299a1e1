/*
 * Holds a FrameLayout root with two RadiusImageViews and an SvgaView, all passed to the
 * constructor, and returns the root from getRoot. No view is inflated or found here.
 */
package com.galviza.audiolive.common.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.SvgaView;
import com.galviza.ui_component.widget.RadiusImageView;

public final class EffectsHeaderViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RadiusImageView avatarImage;

  @NonNull
  public final RadiusImageView ivOverHeader;

  @NonNull
  public final SvgaView svgaBorder;

  @NonNull
  public final RadiusImageView ivHeader;

  /**
   * avatarImage and frameImage share a type, so exchanging them compiles silently and swaps the
   * two fields.
   */
  public EffectsHeaderViewBinding(@NonNull FrameLayout rootView,
      @NonNull RadiusImageView avatarImage, @NonNull RadiusImageView frameImage,
      @NonNull SvgaView effectView) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.ivOverHeader = frameImage;
    this.svgaBorder = effectView;
    this.ivHeader = avatarImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
