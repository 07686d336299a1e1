/*
 * Produces, when invoked, the store argument that PkResultDialogFragment passes to
 * createViewModelLazy. It does so by handing the held fragment and two strings to h_2.a. super(0)
 * gives the lambda arity zero.
 */
package com.galviza.func.lantaren.ui.pk;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.h_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelStoreOwner extends Lambda implements Function0 {
    public final Fragment fragment;

    public ActivityViewModelStoreOwner(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return h_2.a(this.fragment, "requireActivity()", "requireActivity().viewModelStore");
    }
}
