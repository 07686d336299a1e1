/*
 * Implements ViewBinding without holding any views; its constructor takes no arguments and sets
 * nothing.
 */
package com.galviza.audiolive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentPlusMainTestBinding implements ViewBinding {

  public FragmentPlusMainTestBinding() {
  }

  @Override
  @NonNull
  public View getRoot() {
    return null;
  }
}
