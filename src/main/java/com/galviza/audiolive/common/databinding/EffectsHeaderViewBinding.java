/*
 * Holds a FrameLayout root with two RadiusImageViews and an SvgaView, all passed to the
 * constructor, and returns the root from getRoot. No view is inflated or found here.
 */
package com.galviza.audiolive.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.galviza.audiolive.common.widget.SvgaView;
import com.galviza.britenex.R;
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

  @NonNull
  public static EffectsHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EffectsHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.effects_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EffectsHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_header;
      RadiusImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.iv_over_header;
      RadiusImageView frameImage = ViewBindings.findChildViewById(rootView, id);
      if (frameImage == null) {
        break missingId;
      }

      id = R.id.svga_border;
      SvgaView effectView = ViewBindings.findChildViewById(rootView, id);
      if (effectView == null) {
        break missingId;
      }

      return new EffectsHeaderViewBinding((FrameLayout) rootView,
          avatarImage, frameImage, effectView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
