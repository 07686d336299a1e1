/*
 * Implements ViewBinding for a nickname dialog layout; its getRoot returns null instead of a view.
 */
package com.fentedex.news.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MoreNicknameDialogBinding implements ViewBinding {
  @Override
  @NonNull
  public View getRoot() {
    return null;
  }
}
