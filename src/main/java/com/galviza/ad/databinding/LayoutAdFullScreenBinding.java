/*
 * A ViewBinding whose root is the public, mutable rootView field; getRoot returns whatever was
 * last assigned.
 */
package com.galviza.ad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutAdFullScreenBinding implements ViewBinding {
  public @NonNull View rootView;

  @Override
  public @NonNull View getRoot() {
    return rootView;
  }
}
