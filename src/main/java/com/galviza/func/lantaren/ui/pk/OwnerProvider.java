/*
 * Returns the wrapped fragment, which ViewModelStoreProvider casts to ViewModelStoreOwner to reach
 * the fragment's own store.
 */
package com.galviza.func.lantaren.ui.pk;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OwnerProvider extends Lambda implements Function0 {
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
