/*
 * Turns an owner producer into that owner's ViewModelStore; ItemProfileFragment pairs it with
 * FragmentProvider so its own view model lives in the fragment's store.
 */
package com.galviza.func.lantaren.ui.popwidget;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreSupplier extends Lambda implements Function0 {

    public final Function0 ownerProducer;

    public ViewModelStoreSupplier(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override                    
    public Object invoke() {
        // The producer's result is cast to ViewModelStoreOwner, so it must return a Fragment or
        // another owner.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner)ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
