/*
 * A ViewBinding without any view references; its getRoot always yields null.
 */
package com.galviza.ad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutFacebookAdFullScreenBinding implements ViewBinding {
  @Override
  public @NonNull View getRoot() {
    return null;
  }
}
