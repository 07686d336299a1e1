/*
 * Declares a ViewBinding implementation that keeps no views, and getRoot returns null for its
 * root.
 */
package com.fentedex.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MoreHeaderLeagueMotionEndBinding implements ViewBinding {

  @Override
  public @NonNull View getRoot() {
    return null;
  }
}
