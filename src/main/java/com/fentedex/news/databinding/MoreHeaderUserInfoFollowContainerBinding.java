/*
 * Declares a ViewBinding implementation holding no view references at all; its getRoot method
 * returns null.
 */
package com.fentedex.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MoreHeaderUserInfoFollowContainerBinding implements ViewBinding {

  @Override
  public @NonNull View getRoot() {
    return null;
  }
}
