/*
 * A ViewBinding that holds no views and whose getRoot always returns null.
 */
package com.galviza.ad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutAdBinding implements ViewBinding {
  @Override
  public @NonNull View getRoot() {
    return null;
  }
}
