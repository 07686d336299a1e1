/*
 * A ViewBinding holding nothing; getRoot returns null whenever it is called.
 */
package com.galviza.ad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutFacebookAdSplashBinding implements ViewBinding {
  @Override
  public @NonNull View getRoot() {
    return null;
  }
}
