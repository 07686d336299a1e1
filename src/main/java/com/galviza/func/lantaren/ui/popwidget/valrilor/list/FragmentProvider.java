/*
 * Function with no arguments that returns the fragment it was given. This lets
 * ViewModelStoreProvider find the owning fragment only when the store is first needed.
 */
package com.galviza.func.lantaren.ui.popwidget.valrilor.list;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {

    public final Fragment fragment;

    public FragmentProvider(final Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return fragment;
    }
}
