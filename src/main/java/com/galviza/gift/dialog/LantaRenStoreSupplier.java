/*
 * Supplies the hosting activity's ViewModelStore for LantaRenCommonViewModel, so the fragment
 * gets the same instance as anything else resolving it from that store.
 */
package com.galviza.gift.dialog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LantaRenStoreSupplier extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so
        // resolution must happen after attach.
        FragmentActivity requireActivity = this.fragment.requireActivity();
        ViewModelStore viewModelStore = requireActivity.getViewModelStore();
        return viewModelStore;
    }

    public LantaRenStoreSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final Fragment fragment;
}
