/*
 * A ViewBinding that keeps no views; getRoot returns null on every call.
 */
package com.galviza.ad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutFacebookAdBinding implements ViewBinding {
  @Override
  public @NonNull View getRoot() {
    return null;
  }
}
