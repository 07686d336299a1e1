/*
 * Wraps a ConstraintLayout root as a ViewBinding; rootView starts null and must be assigned before
 * getRoot is called.
 */
package com.galviza.audiolive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TaskPopItemBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
