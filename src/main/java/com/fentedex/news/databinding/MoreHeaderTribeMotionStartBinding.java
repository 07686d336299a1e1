/*
 * Declares a ViewBinding implementation holding no views, and getRoot returns null rather than a
 * view.
 */
package com.fentedex.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MoreHeaderTribeMotionStartBinding implements ViewBinding {

  @Override
  public @NonNull View getRoot() {
    return null;
  }
}
