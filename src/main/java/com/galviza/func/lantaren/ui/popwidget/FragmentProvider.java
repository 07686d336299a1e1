/*
 * Supplies a fixed Fragment on each invoke, letting view model lazies name this fragment as the
 * owner of their ViewModelStore.
 */
package com.galviza.func.lantaren.ui.popwidget;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {
    public final Fragment fragment;
    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override                    
    public Object invoke() {
        return fragment;
    }
}
