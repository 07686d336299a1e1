/*
 * Declares a ViewBinding implementation holding no views; calling getRoot returns null instead of
 * one.
 */
package com.fentedex.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MoreHeaderPodcastAuthorMotionEndBinding implements ViewBinding {

  @Override
  public @NonNull View getRoot() {
    return null;
  }
}
