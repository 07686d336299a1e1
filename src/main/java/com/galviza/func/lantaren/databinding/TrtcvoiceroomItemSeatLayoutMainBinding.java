/*
 * Holds typed references to a root ConstraintLayout, a FrameLayout, an EffectsHeaderView and a
 * SvgaView, each set once by a constructor that does no lookup; getRoot returns the root.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.EffectsHeaderView;
import com.galviza.audiolive.common.widget.SvgaView;

public final class TrtcvoiceroomItemSeatLayoutMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout seatFrame;

  @NonNull
  public final EffectsHeaderView avatarView;

  @NonNull
  public final SvgaView effectSvga;

  /**
   * spareSvga and effectSvga share the SvgaView type, so passing them in swapped order still
   * compiles and puts the wrong view in effectSvga.
   */
  public TrtcvoiceroomItemSeatLayoutMainBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull FrameLayout seatFrame, @NonNull EffectsHeaderView avatarView,
      @NonNull AppCompatImageView spareImage, @NonNull SvgaView spareSvga,
      @NonNull SvgaView effectSvga, @NonNull TextView spareText) {
    this.rootLayout = rootLayout;
    this.seatFrame = seatFrame;
    this.avatarView = avatarView;
    this.effectSvga = effectSvga;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
