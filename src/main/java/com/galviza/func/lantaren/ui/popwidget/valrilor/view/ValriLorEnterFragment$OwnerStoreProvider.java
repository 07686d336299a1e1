/*
 * Wraps an owner producer and, on each invoke, returns that owner's ViewModelStore;
 * createViewModelLazy uses it as the store for ValriLorEnterViewModel.
 */
package com.galviza.func.lantaren.ui.popwidget.valrilor.view;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ValriLorEnterFragment$OwnerStoreProvider extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    public ValriLorEnterFragment$OwnerStoreProvider(Function0 function0) {
        super(0);
        this.ownerProducer = function0;
    }

    @Override
    public final Object invoke() {
        // The cast throws ClassCastException if the producer returns something that is not a
        // ViewModelStoreOwner.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        return viewModelStore;
    }
}
