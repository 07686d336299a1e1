/*
 * Turns an owner producer into the ViewModelStore producer that createViewModelLazy expects.
 */
package com.galviza.wallet.fragment;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RecordListFragment$StoreProducer extends Lambda implements Function0 {

    public final Function0 ownerProducer;

    @Override
    public final Object invoke() {
        // The owner is fetched on every invoke and must implement ViewModelStoreOwner, else this
        // cast throws ClassCastException.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        return viewModelStore;
    }

    public RecordListFragment$StoreProducer(Function0 function0) {
        super(0);
        this.ownerProducer = function0;
    }
}
