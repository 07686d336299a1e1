/*
 * Implements ViewBinding for a callback layout; its getRoot returns null instead of a view.
 */
package com.fentedex.news.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MoreCommonLayoutCallbackBinding implements ViewBinding {
  @Override
  @NonNull
  public View getRoot() {
    return null;
  }
}
