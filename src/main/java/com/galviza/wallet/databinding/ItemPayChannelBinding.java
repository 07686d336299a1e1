/*
 * Binds a payment channel row, holding its ConstraintLayout root, an icon ImageView and a label
 * TextView as final fields set once by the constructor.
 */
package com.galviza.wallet.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemPayChannelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  public ItemPayChannelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView channelIcon,
      @NonNull ImageView channelSelectIcon, @NonNull TextView channelTxt) {
    this.rootView = rootView;
    this.icon = channelIcon;
    this.name = channelTxt;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
