/*
 * Holds the LinearLayout root of the pk mvp view, reachable through its final field and getRoot.
 * The constructor takes that root followed by two EffectsHeaderView arguments.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.EffectsHeaderView;
import com.galviza.britenex.R;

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

  @NonNull
  public static LayoutPkMvpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_head_mvp;
      EffectsHeaderView effectsHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (effectsHeaderView == null) {
        break missingId;
      }

      id = R.id.img_head_meili;
      EffectsHeaderView effectsHeaderView2 = ViewBindings.findChildViewById(rootView, id);
      if (effectsHeaderView2 == null) {
        break missingId;
      }

      return new LayoutPkMvpBinding((LinearLayout) rootView, effectsHeaderView, effectsHeaderView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
