/*
 * Turns an owner producer into that owner's ViewModelStore; ItemProfileFragment pairs it with
 * FragmentProvider so its own view model lives in the fragment's store.
 */
package com.galviza.func.lantaren.ui.popwidget;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import checks.Preconditions2;

import functions.NoArgFunction;
import functions.BaseLambda;

public final class ViewModelStoreSupplier extends BaseLambda implements NoArgFunction {

    public final NoArgFunction ownerProducer;

    public ViewModelStoreSupplier(NoArgFunction ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override                    
    public Object invoke() {
        // The producer's result is cast to ViewModelStoreOwner, so it must return a Fragment or
        // another owner.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner)ownerProducer.invoke()).getViewModelStore();
        Preconditions2.checkValueNotNull(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
