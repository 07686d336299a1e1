/*
 * Declares a ViewBinding implementation that holds no views, and getRoot returns null for the
 * root.
 */
package com.fentedex.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MoreHeaderTopicMotionStartBinding implements ViewBinding {

  @Override
  public @NonNull View getRoot() {
    return null;
  }
}
