/*
 * Supplies the ViewModelStore used for ValriLorCustomizeFragment's ValriLorCtlViewModel. Each
 * invoke passes the stored fragment and two strings to h_2.a and returns that result, so nothing
 * is resolved until invoke runs.
 */
package com.galviza.func.lantaren.ui.popwidget.valrilor;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.h_2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelStoreProducer extends Lambda implements Function0 {
    public final Fragment $this_viewModelStore;

    public FragmentViewModelStoreProducer(Fragment fragment) {
        super(0);
        this.$this_viewModelStore = fragment;
    }

    @Override
    public Object invoke() {
        return h_2.a($this_viewModelStore, "requireActivity()", "requireActivity().viewModelStore");
    }
}
