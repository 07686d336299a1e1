/*
 * Declares a ViewBinding for an aristocracy header item with no view fields; its only member is
 * the getRoot override.
 */
package com.galviza.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemAristocracyHeaderBinding implements ViewBinding {
  @Override
  @NonNull
  public View getRoot() {
    return null;
  }
}
