/*
 * Produces, when invoked, the factory argument that PkResultDialogFragment passes to
 * createViewModelLazy. It obtains it from i_2.a with the held fragment and one string, as a
 * zero-arity lambda.
 */
package com.galviza.func.lantaren.ui.pk;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.i_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityDefaultFactory extends Lambda implements Function0 {
    public final Fragment fragment;

    public ActivityDefaultFactory(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return i_2.a(this.fragment, "requireActivity()");
    }
}
