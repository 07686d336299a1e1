/*
 * Declares a ViewBinding implementation that stores no views; getRoot returns null instead of a
 * root.
 */
package com.fentedex.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MoreHeaderUserInfoMotionEndBinding implements ViewBinding {

  @Override
  public @NonNull View getRoot() {
    return null;
  }
}
