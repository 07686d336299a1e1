/*
 * Implements ViewBinding without fields or a constructor, so getRoot returns null every time.
 */
package com.galviza.audiolive.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LoadsirErrorDarkBinding implements ViewBinding {
  // This binding keeps no view.
  @Override
  @NonNull
  public View getRoot() {
    return null;
  }
}
