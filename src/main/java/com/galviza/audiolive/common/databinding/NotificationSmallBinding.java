/*
 * Implements ViewBinding without any field or constructor, so getRoot always returns null.
 */
package com.galviza.audiolive.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class NotificationSmallBinding implements ViewBinding {
  // This binding keeps no view.
  @Override
  @NonNull
  public View getRoot() {
    return null;
  }
}
