/*
 * Implements ViewBinding but keeps no views, so getRoot always returns null.
 */
package com.fentedex.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MoreDialogContentDownloadDelBinding implements ViewBinding {
  @NonNull
  @Override
  public View getRoot() {
    return null;
  }
}
