/*
 * Declares a ViewBinding implementation without any view fields; its getRoot returns null for the
 * root.
 */
package com.fentedex.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MoreHeaderUserInfoActions2Binding implements ViewBinding {

  @Override
  public @NonNull View getRoot() {
    return null;
  }
}
