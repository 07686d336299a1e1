/*
 * Declares a ViewBinding implementation with no fields, and its getRoot returns null to every
 * caller.
 */
package com.fentedex.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MoreHeaderUserInfoMotionStartBinding implements ViewBinding {

  @Override
  public @NonNull View getRoot() {
    return null;
  }
}
