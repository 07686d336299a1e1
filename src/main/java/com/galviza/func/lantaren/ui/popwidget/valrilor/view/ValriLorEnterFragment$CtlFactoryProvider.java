/*
 * Factory producer for ValriLorCtlViewModel: createViewModelLazy invokes it together with
 * CtlStoreProvider on first read, so the model is built by the factory h_2 pairs with that store.
 */
package com.galviza.func.lantaren.ui.popwidget.valrilor.view;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.i_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ValriLorEnterFragment$CtlFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ValriLorEnterFragment$CtlFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // View model factory of the hosting activity
        return i_2.a(this.fragment, "requireActivity()");
    }
}
