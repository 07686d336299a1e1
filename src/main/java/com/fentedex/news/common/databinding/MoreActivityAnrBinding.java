/*
 * Implements ViewBinding for a layout; its getRoot returns null instead of an inflated view.
 */
package com.fentedex.news.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MoreActivityAnrBinding implements ViewBinding {
  @Override
  @NonNull
  public View getRoot() {
    return null;
  }
}
