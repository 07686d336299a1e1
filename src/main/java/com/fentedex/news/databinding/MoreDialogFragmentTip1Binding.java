/*
 * Implements ViewBinding with no view references; its getRoot always returns null.
 */
package com.fentedex.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MoreDialogFragmentTip1Binding implements ViewBinding {
  @NonNull
  @Override
  public View getRoot() {
    return null;
  }
}
