/*
 * Calls ownerProducer on every invoke, casts the result to ViewModelStoreOwner and returns its
 * store; a producer that returns a non-owner makes the cast throw ClassCastException.
 */
package com.galviza.func.lantaren.ui.pk;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    @Override
    public Object invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        return viewModelStore;
    }

    public ViewModelStoreProvider(Function0 function0) {
        super(0);
        ownerProducer = function0;
    }

}
