/*
 * Factory producer for LantaRenViewModel: createViewModelLazy invokes it alongside
 * LantaRenStoreProvider on the first read, using the factory i_2.a yields for the given fragment.
 */
package com.galviza.func.lantaren.ui.popwidget.valrilor.view;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.i_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ValriLorEnterFragment$LantaRenFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ValriLorEnterFragment$LantaRenFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // View model factory of the hosting activity
        return i_2.a(this.fragment, "requireActivity()");
    }
}
