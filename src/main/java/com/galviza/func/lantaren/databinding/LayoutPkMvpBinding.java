/*
 * Holds the LinearLayout root of the pk mvp view, reachable through its final field and getRoot.
 * The constructor takes that root followed by two EffectsHeaderView arguments.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.EffectsHeaderView;

/**
 * pk mvp 界面
 */

public final class LayoutPkMvpBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutPkMvpBinding(@NonNull LinearLayout rootView,
      @NonNull EffectsHeaderView effectsHeaderView,
      @NonNull EffectsHeaderView effectsHeaderView2) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
