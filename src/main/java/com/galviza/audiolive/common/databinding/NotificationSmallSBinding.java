/*
 * Implements ViewBinding with nothing stored, so getRoot returns null rather than a view.
 */
package com.galviza.audiolive.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class NotificationSmallSBinding implements ViewBinding {
  // This binding keeps no view.
  @Override
  @NonNull
  public View getRoot() {
    return null;
  }
}
