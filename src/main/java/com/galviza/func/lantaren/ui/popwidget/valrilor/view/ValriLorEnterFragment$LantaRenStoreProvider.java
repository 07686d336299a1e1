/*
 * Store producer for LantaRenViewModel: createViewModelLazy invokes it on the first read and
 * takes the store from h_2.a, so the fragment must be attached at that moment.
 */
package com.galviza.func.lantaren.ui.popwidget.valrilor.view;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.h_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ValriLorEnterFragment$LantaRenStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ValriLorEnterFragment$LantaRenStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // View model store of the hosting activity
        return h_2.a(this.fragment, "requireActivity()", "requireActivity().viewModelStore");
    }
}
