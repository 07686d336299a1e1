/*
 * Implements ViewBinding for a news footer layout; its getRoot returns null rather than a view.
 */
package com.fentedex.news.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MoreCommonGeneralNewsFooterBinding implements ViewBinding {
  @Override
  @NonNull
  public View getRoot() {
    return null;
  }
}
