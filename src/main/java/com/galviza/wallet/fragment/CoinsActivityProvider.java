/*
 * Wraps a fragment in a zero-argument function that returns the result of i_2.a for that fragment
 * and one text argument.
 */
package com.galviza.wallet.fragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class CoinsActivityProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public CoinsActivityProvider(Fragment fragment) {
        // The arity of 0 passed to Lambda matches Function0.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return androidx.fragment.app.i_2.a(fragment,
                "requireActivity()");
    }
}
