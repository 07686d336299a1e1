/*
 * Keeps no view fields; calling getRoot always gives null, so nothing can be attached.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TrtcvoiceroomViewBottomDialogBinding implements ViewBinding {
  @Override
  @NonNull
  public View getRoot() {
    return null;
  }
}
