/*
 * Binds a gift item layout, keeping coin text, a tips view, a name and a USD price text under a
 * ConstraintLayout root as final fields.
 */
package com.galviza.wallet.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemGiftBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView coinsTxt;

  /**
   * Typed as a plain View, unlike the TextView fields around it, so only View methods apply to it
   * without a cast.
   */
  @NonNull
  public final View first;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView off;

  @NonNull
  public final TextView count;

  public ItemGiftBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardBgView,
      @NonNull TextView coinsTxt, @NonNull View coinsTxtTips, @NonNull ImageView cover, @NonNull TextView tvName,
      @NonNull TextView usdPriceTxt) {
    this.rootView = rootView;
    this.coinsTxt = coinsTxt;
    this.first = coinsTxtTips;
    this.tvName = tvName;
    this.price = usdPriceTxt;
    this.off = tvName;
    this.count = coinsTxt;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
