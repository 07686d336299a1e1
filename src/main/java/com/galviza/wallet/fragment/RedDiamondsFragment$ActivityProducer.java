/*
 * Zero-argument function holding a fragment; invoke returns the result of
 * androidx.fragment.app.i_2.a for that fragment and a label string. RedDiamondsFragment passes it
 * as the factory argument when its factory producer is null.
 */
package com.galviza.wallet.fragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RedDiamondsFragment$ActivityProducer extends Lambda implements Function0 {

    public final Fragment fragment;

    @Override
    public final Object invoke() {
        return androidx.fragment.app.i_2.a(this.fragment, "requireActivity()");
    }

    public RedDiamondsFragment$ActivityProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
