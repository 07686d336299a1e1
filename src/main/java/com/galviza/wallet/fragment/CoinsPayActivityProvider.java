/*
 * Supplies the factory producer for CoinsFragment's PayChannelViewModel, holding only the fragment
 * given at construction.
 */
package com.galviza.wallet.fragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class CoinsPayActivityProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public CoinsPayActivityProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // The result of i_2.a for this fragment is used as the ViewModel factory.
        return androidx.fragment.app.i_2.a(fragment,
                "requireActivity()");
    }
}
