/*
 * Wraps a LinearLayout root and returns it from getRoot; rootView is public and non-final, so it
 * can be assigned after construction.
 */
package com.melnorix.user.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class UserRoomTopLayoutBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }
}
