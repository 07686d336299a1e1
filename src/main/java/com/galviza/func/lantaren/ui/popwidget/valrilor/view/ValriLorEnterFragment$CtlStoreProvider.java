/*
 * Store producer for ValriLorCtlViewModel: createViewModelLazy invokes it on the first read of
 * that model and takes the store h_2.a returns for the fragment, which must be attached by then.
 */
package com.galviza.func.lantaren.ui.popwidget.valrilor.view;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.h_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ValriLorEnterFragment$CtlStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ValriLorEnterFragment$CtlStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // View model store of the hosting activity
        return h_2.a(this.fragment, "requireActivity()", "requireActivity().viewModelStore");
    }
}
