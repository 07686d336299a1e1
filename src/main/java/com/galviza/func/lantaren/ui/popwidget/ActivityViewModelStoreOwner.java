/*
 * Function0 passed as the store-producer argument of createViewModelLazy in BaseLogDialogFragment.
 * invoke runs lazily and returns the result of h_2.a for the held fragment.
 */
package com.galviza.func.lantaren.ui.popwidget;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.h_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelStoreOwner extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke()
  {
      return h_2.a(fragment, "requireActivity()", "requireActivity().viewModelStore");
  }

    public ActivityViewModelStoreOwner(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
