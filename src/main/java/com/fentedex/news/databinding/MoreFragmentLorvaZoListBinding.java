/*
 * Declares a ViewBinding implementation holding no views, whose getRoot returns null when asked
 * for its root.
 */
package com.fentedex.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MoreFragmentLorvaZoListBinding implements ViewBinding {

  @Override
  public @NonNull View getRoot() {
    return null;
  }
}
