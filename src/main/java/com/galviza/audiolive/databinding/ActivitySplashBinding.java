/*
 * Implements ViewBinding with no view fields; its only constructor takes no arguments and stores
 * nothing.
 */
package com.galviza.audiolive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivitySplashBinding implements ViewBinding {

  public ActivitySplashBinding() {
  }

  @Override
  @NonNull
  public View getRoot() {
    return null;
  }
}
