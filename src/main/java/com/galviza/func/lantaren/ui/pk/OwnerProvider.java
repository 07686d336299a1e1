/*
 * Returns the wrapped fragment, which ViewModelStoreProvider casts to ViewModelStoreOwner to reach
 * the fragment's own store.
 */
package com.galviza.func.lantaren.ui.pk;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import zs.l_2;

public final class OwnerProvider extends l_2 implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return this.fragment;
    }

    public OwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }


}
