/*
 * Declares a ViewBinding implementation with no fields; getRoot returns null rather than any view.
 */
package com.fentedex.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MoreHeaderLeagueMotionStartBinding implements ViewBinding {

  @Override
  public @NonNull View getRoot() {
    return null;
  }
}
