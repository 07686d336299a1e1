/*
 * Binding type with no fields and only the implicit no-argument constructor, so getRoot is its
 * sole member.
 */
package com.galviza.message.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityMessageMainBinding implements ViewBinding {
  // This binding holds no views, so there is no root to return.
  @Override
  @NonNull
  public View getRoot() {
    return null;
  }

}
