/*
 * Zero-argument function that returns the fragment it was built with; RecordListFragment passes it
 * to RecordListFragment$StoreProducer so the view model store is the fragment's own.
 */
package com.galviza.wallet.fragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RecordListFragment$OwnerProducer extends Lambda implements Function0 {

    public final Fragment fragment;

    @Override
    public final Object invoke() {
        return this.fragment;
    }

    public RecordListFragment$OwnerProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
