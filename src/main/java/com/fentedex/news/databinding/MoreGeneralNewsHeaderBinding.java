/*
 * Declares a ViewBinding implementation with no fields at all; getRoot returns null for its root.
 */
package com.fentedex.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MoreGeneralNewsHeaderBinding implements ViewBinding {

  @Override
  public @NonNull View getRoot() {
    return null;
  }
}
