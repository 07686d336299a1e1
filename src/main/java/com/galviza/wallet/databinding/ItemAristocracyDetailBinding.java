/*
 * Holds the views of one aristocracy detail row: owner name text, a GradientTextView for the
 * rights name from the audiolive common widgets, a time-limit label, a level icon and price button
 * text. References are final and set once, so one binding instance stays tied to one inflated row.
 */
package com.galviza.wallet.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.GradientTextView;

public final class ItemAristocracyDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btn;

  /**
   * Typed as GradientTextView rather than TextView, so code can call that widget's own methods on
   * it without a cast.
   */
  @NonNull
  public final GradientTextView contactBtn;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  public ItemAristocracyDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView aristocracyOwnerName,
      @NonNull GradientTextView aristocracyRightsName, @NonNull TextView aristocracyTimeLimited,
      @NonNull ImageView iconAristocracyLevel, @NonNull TextView tvOriginalPriceButton) {
    this.rootView = rootView;
    this.btn = aristocracyOwnerName;
    this.contactBtn = aristocracyRightsName;
    this.desc = aristocracyTimeLimited;
    this.image = iconAristocracyLevel;
    this.name = tvOriginalPriceButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
