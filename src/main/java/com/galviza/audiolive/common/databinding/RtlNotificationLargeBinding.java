/*
 * Implements ViewBinding without holding a view, so getRoot returns null in every case.
 */
package com.galviza.audiolive.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RtlNotificationLargeBinding implements ViewBinding {
  // This binding keeps no view.
  @Override
  @NonNull
  public View getRoot() {
    return null;
  }
}
