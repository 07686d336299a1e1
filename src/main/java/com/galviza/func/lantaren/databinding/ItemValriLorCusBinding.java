/*
 * Holds a ConstraintLayout root together with a text input field and an image view. All three are
 * passed in by the caller because no factory exists here, and getRoot returns the root.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemValriLorCusBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final EditText et;

  public ItemValriLorCusBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etInput,
      @NonNull AppCompatImageView ivClear) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivIcon = ivClear;
    this.et = etInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
