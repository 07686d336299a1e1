/*
 * A ViewBinding with no view fields; its getRoot always returns null.
 */
package com.galviza.ad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutAdSplashBinding implements ViewBinding {
  @Override
  public @NonNull View getRoot() {
    return null;
  }
}
