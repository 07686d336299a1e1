/*
 * Declares a ViewBinding implementation without view fields, whose getRoot returns null instead of
 * a view.
 */
package com.fentedex.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MoreHeaderMatchDetailsEndBinding implements ViewBinding {

  @Override
  public @NonNull View getRoot() {
    return null;
  }
}
