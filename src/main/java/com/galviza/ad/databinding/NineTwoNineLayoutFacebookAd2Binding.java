/*
 * A ViewBinding with no view fields; getRoot always returns null.
 */
package com.galviza.ad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class NineTwoNineLayoutFacebookAd2Binding implements ViewBinding {
  @Override
  public @NonNull View getRoot() {
    return null;
  }
}
