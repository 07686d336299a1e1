/*
 * A ViewBinding with no view fields, whose getRoot returns null every time.
 */
package com.galviza.ad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutTornetraNativeAdBinding implements ViewBinding {
  @Override
  public @NonNull View getRoot() {
    return null;
  }
}
