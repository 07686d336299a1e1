/*
 * Implements ViewBinding for a reply-check dialog layout; its getRoot returns null, not a view.
 */
package com.fentedex.news.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MoreFragmentCheckReplyDialogBinding implements ViewBinding {
  @Override
  @NonNull
  public View getRoot() {
    return null;
  }
}
