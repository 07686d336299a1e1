/*
 * Function0 passed as the factory-producer argument of createViewModelLazy in
 * BaseLogDialogFragment. invoke runs lazily and returns the result of i_2.a for the held fragment.
 */
package com.galviza.func.lantaren.ui.popwidget;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.i_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelStoreFactory extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke()
  {
      return i_2.a(fragment, "requireActivity()");
  }


    public ActivityViewModelStoreFactory(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
