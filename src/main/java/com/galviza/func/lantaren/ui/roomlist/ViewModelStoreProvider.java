/*
 * Resolves a ViewModelStore on demand. Each invoke asks ownerProducer for an owner, casts it to
 * ViewModelStoreOwner and returns its store, so the owner is looked up when the store is needed,
 * not at construction.
 */
package com.galviza.func.lantaren.ui.roomlist;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ViewModelStoreProvider extends Lambda implements Function0 {

    public final Function0 ownerProducer;

    @Override
    final public Object invoke() {
        // A producer that yields anything other than a ViewModelStoreOwner fails here with a
        // ClassCastException.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        return viewModelStore;
    }

    public ViewModelStoreProvider(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
}
