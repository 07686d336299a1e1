/*
 * Zero-argument function that returns the fragment it was built with on every invoke, feeding
 * ViewModelStoreProducer so the store is taken from that fragment: it is the owner whose store
 * holds ValriLorCusViewModel.
 */
package com.galviza.func.lantaren.ui.popwidget.valrilor;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentProducer extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return this.fragment;
    }

    public FragmentProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
