/*
 * Declares a ViewBinding implementation that keeps no view fields; getRoot returns null to
 * callers.
 */
package com.fentedex.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MoreHeaderUserBadegsBinding implements ViewBinding {

  @Override
  public @NonNull View getRoot() {
    return null;
  }
}
