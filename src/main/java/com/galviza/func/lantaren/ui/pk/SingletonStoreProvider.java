/*
 * Returns SingletonViewModelStore.Companion.getInstance() as the store for PkSeatListViewModel,
 * placing it outside CreatePkFragment's own store; one stateless INSTANCE is shared.
 */
package com.galviza.func.lantaren.ui.pk;

import com.galviza.framework.viewModel.SingletonViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SingletonStoreProvider extends Lambda implements Function0 {
    public static final SingletonStoreProvider INSTANCE = new SingletonStoreProvider();


    @Override
    public Object invoke() {
        return SingletonViewModelStore.Companion.getInstance();
    }

    public SingletonStoreProvider() {
        super(0);
    }

}
