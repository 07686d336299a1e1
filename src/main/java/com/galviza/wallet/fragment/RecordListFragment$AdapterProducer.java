/*
 * Zero-argument function used as the lazy initializer for RecordListFragment's adapter; each
 * invoke builds a new RecordListAdapter, but the lazy calls it at most once.
 */
package com.galviza.wallet.fragment;

import com.galviza.wallet.adapter.RecordListAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RecordListFragment$AdapterProducer extends Lambda implements Function0 {

    public static final RecordListFragment$AdapterProducer INSTANCE = new RecordListFragment$AdapterProducer();

    @Override
    public final Object invoke() {
        return new RecordListAdapter();
    }

    public RecordListFragment$AdapterProducer() {
        super(0);
    }
}
