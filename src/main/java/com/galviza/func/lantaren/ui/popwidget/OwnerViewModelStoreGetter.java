/*
 * Store producer for LantaRenViewModel in the card fragment; its invoke makes the same h_2.a
 * call, with the same strings, as ActivityViewModelStoreGetter.
 */
package com.galviza.func.lantaren.ui.popwidget;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.h_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerViewModelStoreGetter extends Lambda implements Function0 {
    public final Fragment fragment;

    public OwnerViewModelStoreGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return h_2.a(this.fragment, "requireActivity()", "requireActivity().viewModelStore");
    }
}
