/*
 * Declares a ViewBinding implementation with no view fields; its getRoot returns null to callers.
 */
package com.fentedex.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MoreHeaderTopicMotionEndBinding implements ViewBinding {

  @Override
  public @NonNull View getRoot() {
    return null;
  }
}
