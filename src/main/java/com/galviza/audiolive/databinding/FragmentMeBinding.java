/*
 * Binds a fragment layout made of a ConstraintLayout root and a FrameLayout held as itemContainer.
 * Both references are final and fixed at construction, and getRoot returns the root.
 */
package com.galviza.audiolive.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentMeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout itemContainer;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ConstraintLayout root;

  public FragmentMeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout itemContainer) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.flContainer = itemContainer;
    this.root = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
