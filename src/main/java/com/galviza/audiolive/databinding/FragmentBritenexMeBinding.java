/*
 * Binds a layout whose FrameLayout root wraps a LinearLayout held as llContent. Both references
 * are final and set once in the constructor, and getRoot returns the FrameLayout.
 */
package com.galviza.audiolive.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentBritenexMeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout scrollView;

  @NonNull
  public final FrameLayout root;

  public FragmentBritenexMeBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llContent) {
    this.rootView = rootView;
    this.scrollView = llContent;
    this.root = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
