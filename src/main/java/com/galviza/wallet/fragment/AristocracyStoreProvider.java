/*
 * Store producer for AristocracyViewModel, built the same way as the wallet one, so all fragments
 * in one activity share the same instance.
 */
package com.galviza.wallet.fragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AristocracyStoreProvider extends Lambda implements Function0 {

    public final Fragment fragment;

    public AristocracyStoreProvider(final Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return androidx.fragment.app.h_2.a(fragment, "requireActivity()", "requireActivity().viewModelStore");
    }
}
