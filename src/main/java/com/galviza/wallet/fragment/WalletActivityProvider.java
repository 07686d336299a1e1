/*
 * Fallback factory producer for WalletViewModel: it passes the fragment and the requireActivity()
 * check message to i_2.a, so the factory comes from the hosting activity.
 */
package com.galviza.wallet.fragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WalletActivityProvider extends Lambda implements Function0 {

    public final Fragment fragment;

    public WalletActivityProvider(final Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return androidx.fragment.app.i_2.a(fragment, "requireActivity()");
    }

}
