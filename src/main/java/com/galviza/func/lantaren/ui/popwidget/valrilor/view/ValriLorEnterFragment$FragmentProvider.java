/*
 * Returns the fragment it was built with; OwnerStoreProvider invokes it to obtain the owner whose
 * store scopes ValriLorEnterViewModel to that fragment.
 */
package com.galviza.func.lantaren.ui.popwidget.valrilor.view;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ValriLorEnterFragment$FragmentProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ValriLorEnterFragment$FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
