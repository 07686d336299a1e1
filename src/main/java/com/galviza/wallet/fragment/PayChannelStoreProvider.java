/*
 * Store producer for PayChannelViewModel, resolved through the hosting activity like the other
 * store providers, so sheets reopened in one activity see the same channel list.
 */
package com.galviza.wallet.fragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PayChannelStoreProvider extends Lambda implements Function0 {

    public final Fragment fragment;

    public PayChannelStoreProvider(final Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return androidx.fragment.app.h_2.a(fragment, "requireActivity()", "requireActivity().viewModelStore");
    }

}
