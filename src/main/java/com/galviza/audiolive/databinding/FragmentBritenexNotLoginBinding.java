/*
 * Binds a layout rooted in a FrameLayout, which is the only view exposed as a field. Any inner
 * view has to be reached through getRoot.
 */
package com.galviza.audiolive.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentBritenexNotLoginBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout root;

  public FragmentBritenexNotLoginBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout layout) {
    this.rootView = rootView;
    this.root = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
