/*
 * A ViewBinding that references no views; getRoot always returns null.
 */
package com.galviza.ad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutTornetraFullscreenAdBinding implements ViewBinding {
  @Override
  public @NonNull View getRoot() {
    return null;
  }
}
