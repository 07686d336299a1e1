/*
 * Supplies the store producer for DialogPopFragment's secondary WalletViewModel; the only state it
 * holds is the fragment given at construction.
 */
package com.galviza.wallet.fragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class DialogPayStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public DialogPayStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // Whatever h_2.a returns for this fragment becomes the ViewModelStore.
        return androidx.fragment.app.h_2.a(fragment,
                "requireActivity()",
                "requireActivity().viewModelStore");
    }
}
