/*
 * Declares a ViewBinding implementation that stores no views, whose getRoot returns null rather
 * than a view.
 */
package com.fentedex.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MoreHeaderRecommendIconBinding implements ViewBinding {

  @Override
  public @NonNull View getRoot() {
    return null;
  }
}
