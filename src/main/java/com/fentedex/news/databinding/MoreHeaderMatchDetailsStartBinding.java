/*
 * Declares a ViewBinding implementation with no stored views; getRoot simply returns null when
 * called.
 */
package com.fentedex.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MoreHeaderMatchDetailsStartBinding implements ViewBinding {

  @Override
  public @NonNull View getRoot() {
    return null;
  }
}
