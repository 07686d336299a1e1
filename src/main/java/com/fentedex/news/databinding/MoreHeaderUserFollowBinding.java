/*
 * Declares a ViewBinding implementation with no stored views, whose getRoot method returns null.
 */
package com.fentedex.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MoreHeaderUserFollowBinding implements ViewBinding {

  @Override
  public @NonNull View getRoot() {
    return null;
  }
}
