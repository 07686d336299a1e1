/*
 * Declares a ViewBinding implementation with no view fields; getRoot returns null instead of a
 * view.
 */
package com.fentedex.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MoreGenderPopWinBinding implements ViewBinding {

  @Override
  public @NonNull View getRoot() {
    return null;
  }
}
