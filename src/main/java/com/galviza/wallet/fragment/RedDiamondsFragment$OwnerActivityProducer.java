/*
 * Zero-argument function passed to createViewModelLazy as the store producer for
 * RedDiamondsFragment's WalletViewModel, so its result must be a ViewModelStore.
 */
package com.galviza.wallet.fragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RedDiamondsFragment$OwnerActivityProducer extends Lambda implements Function0 {

    public final Fragment fragment;

    @Override
    public final Object invoke() {
        return androidx.fragment.app.h_2.a(this.fragment, "requireActivity()", "requireActivity().viewModelStore");
    }

    public RedDiamondsFragment$OwnerActivityProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
