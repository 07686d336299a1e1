/*
 * Fetches a ViewModelStore lazily: each invoke asks the wrapped producer for an owner and returns
 * that owner's store. The producer's result must implement ViewModelStoreOwner, or the cast
 * throws.
 */
package com.galviza.mall.fragment;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ViewModelStoreProducer extends Lambda implements Function0 {
    public final Function0 ownerProducer;
    @Override
    public Object invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner)ownerProducer.invoke()).getViewModelStore();
        return viewModelStore;
    }
    public ViewModelStoreProducer(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
}
