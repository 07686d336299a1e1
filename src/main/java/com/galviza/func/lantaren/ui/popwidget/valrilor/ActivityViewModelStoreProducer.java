/*
 * Zero-argument function that passes its fragment and two fixed strings to h_2.a and returns the
 * result; ValriLorAuthorityFragment uses it as the store producer for ValriLorCtlViewModel.
 */
package com.galviza.func.lantaren.ui.popwidget.valrilor;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.h_2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelStoreProducer extends Lambda implements Function0 {

    public final Fragment fragment;

    @Override
    public Object invoke() {
        return h_2.a(this.fragment, "requireActivity()", "requireActivity().viewModelStore");
    }

    public ActivityViewModelStoreProducer(Fragment fragment) {
        // Arity 0 matches Function0.
        super(0);
        this.fragment = fragment;
    }
}
