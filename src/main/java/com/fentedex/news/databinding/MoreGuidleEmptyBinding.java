/*
 * Declares a ViewBinding implementation holding no view references, whose getRoot simply returns
 * null.
 */
package com.fentedex.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MoreGuidleEmptyBinding implements ViewBinding {

  @Override
  public @NonNull View getRoot() {
    return null;
  }
}
