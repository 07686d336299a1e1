/*
 * Declares a ViewBinding implementation that holds no views at all, and its getRoot returns null.
 */
package com.fentedex.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MoreHeaderUserInfoActionsMefragmentBinding implements ViewBinding {

  @Override
  public @NonNull View getRoot() {
    return null;
  }
}
