/*
 * Holds typed references to a root ConstraintLayout, a FrameLayout, an EffectsHeaderView and a
 * SvgaView, each set once by the constructor; bind looks them up by id. getRoot returns the root.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.EffectsHeaderView;
import com.galviza.audiolive.common.widget.SvgaView;
import com.galviza.britenex.R;

public final class TrtcvoiceroomItemSeatLayoutMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout avatarContainer;

  @NonNull
  public final EffectsHeaderView imgHead;

  @NonNull
  public final SvgaView svgaEmoji;

  @NonNull
  public final ConstraintLayout seatView;

  /**
   * spareSvga and svgaEmoji share the SvgaView type, so passing them in swapped order still
   * compiles and puts the wrong view in svgaEmoji.
   */
  public TrtcvoiceroomItemSeatLayoutMainBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull FrameLayout avatarContainer, @NonNull EffectsHeaderView imgHead,
      @NonNull AppCompatImageView spareImage, @NonNull SvgaView spareSvga,
      @NonNull SvgaView svgaEmoji, @NonNull TextView spareText) {
    this.rootLayout = rootLayout;
    this.avatarContainer = avatarContainer;
    this.imgHead = imgHead;
    this.svgaEmoji = svgaEmoji;
    this.seatView = rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static TrtcvoiceroomItemSeatLayoutMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar_container;
      FrameLayout avatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.id.img_head;
      EffectsHeaderView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.iv_avatar_circle;
      AppCompatImageView spareImage = ViewBindings.findChildViewById(rootView, id);
      if (spareImage == null) {
        break missingId;
      }

      id = R.id.iv_talk_border;
      SvgaView spareSvga = ViewBindings.findChildViewById(rootView, id);
      if (spareSvga == null) {
        break missingId;
      }

      id = R.id.svga_emoji;
      SvgaView svgaEmoji = ViewBindings.findChildViewById(rootView, id);
      if (svgaEmoji == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView spareText = ViewBindings.findChildViewById(rootView, id);
      if (spareText == null) {
        break missingId;
      }

      return new TrtcvoiceroomItemSeatLayoutMainBinding((ConstraintLayout) rootView, avatarContainer,
          imgHead, spareImage, spareSvga, svgaEmoji, spareText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
