/*
 * Declares a ViewBinding implementation with no view fields, and getRoot returns null for the
 * root.
 */
package com.fentedex.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MoreHeaderPodcastAuthorBinding implements ViewBinding {

  @Override
  public @NonNull View getRoot() {
    return null;
  }
}
