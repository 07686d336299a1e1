/*
 * Holds a LinearLayout root and the inner LinearLayout llContainerMenu from the constructor. Both
 * share a type, so their argument order must not be swapped.
 */
package com.galviza.audiolive.common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutPopMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainerMenu;

  public LayoutPopMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainerMenu) {
    this.rootView = rootView;
    this.llContainerMenu = llContainerMenu;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
