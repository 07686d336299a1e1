/*
 * Binds a PK result seat item whose FrameLayout root holds an EffectsHeaderView and an avatar
 * circle image. bind looks up the two children by ID and stops at the first one missing, throwing
 * with its resource name. Otherwise it builds the binding.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.EffectsHeaderView;
import com.galviza.britenex.R;

public final class PkResultSeatItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerImg;

  @NonNull
  public final EffectsHeaderView headView;

  @NonNull
  public final AppCompatImageView imgHead;

  @NonNull
  public final AppCompatImageView avatarCircle;

  @NonNull
  public final FrameLayout rootLayout;

  public PkResultSeatItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerImg, @NonNull EffectsHeaderView headView,
      @NonNull AppCompatImageView imgHead) {
    this.rootView = rootView;
    this.containerImg = containerImg;
    this.headView = headView;
    this.imgHead = imgHead;
    this.avatarCircle = imgHead;
    this.rootLayout = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PkResultSeatItemBinding bind(@NonNull View rootView) {

    int id;
    // Only two lookups can fail, because the container needs no search, so the thrown message can
    // name only img_head or iv_avatar_circle.
    missingId: {
      // the root view doubles as the avatar container
      FrameLayout containerImg = (FrameLayout) rootView;

      EffectsHeaderView headView = ViewBindings.findChildViewById(rootView, R.id.img_head);
      if (headView == null) {
        id = R.id.img_head;
        break missingId;
      }

      AppCompatImageView imgHead = ViewBindings.findChildViewById(rootView, R.id.iv_avatar_circle);
      if (imgHead == null) {
        id = R.id.iv_avatar_circle;
        break missingId;
      }

      // The root is cast twice, so rootView and containerImg end up as the same FrameLayout
      // object; changing one reference's view state affects both.
      return new PkResultSeatItemBinding((FrameLayout) rootView, containerImg, headView, imgHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
