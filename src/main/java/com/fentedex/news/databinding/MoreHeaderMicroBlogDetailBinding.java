/*
 * Declares a ViewBinding implementation that keeps no views; its getRoot returns null to any
 * caller.
 */
package com.fentedex.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MoreHeaderMicroBlogDetailBinding implements ViewBinding {

  @Override
  public @NonNull View getRoot() {
    return null;
  }
}
