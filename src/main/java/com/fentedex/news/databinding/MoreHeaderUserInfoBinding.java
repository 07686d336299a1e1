/*
 * Declares a ViewBinding implementation with no view fields; calling getRoot returns null, not a
 * view.
 */
package com.fentedex.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MoreHeaderUserInfoBinding implements ViewBinding {

  @Override
  public @NonNull View getRoot() {
    return null;
  }
}
