/*
 * Implements ViewBinding with no stored view fields, so getRoot always returns null to callers.
 */
package com.fentedex.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MoreDialogFragmentMoreNoInterestBinding implements ViewBinding {
  @NonNull
  @Override
  public View getRoot() {
    return null;
  }
}
