/*
 * Implements ViewBinding without holding any view, so getRoot always returns null here.
 */
package com.galviza.audiolive.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LoadsirEmptyDarkBinding implements ViewBinding {
  // This binding keeps no view.
  @Override
  @NonNull
  public View getRoot() {
    return null;
  }
}
