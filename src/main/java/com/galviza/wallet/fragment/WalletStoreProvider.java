/*
 * Store producer for createViewModelLazy: it hands the fragment and the requireActivity() check
 * messages to h_2.a, so the store comes from the hosting activity.
 */
package com.galviza.wallet.fragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WalletStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public WalletStoreProvider(final Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return androidx.fragment.app.h_2.a(fragment, "requireActivity()", "requireActivity().viewModelStore");
    }
}
