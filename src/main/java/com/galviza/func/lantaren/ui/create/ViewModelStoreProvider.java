/*
 * Resolves a ViewModelStore lazily: on each invoke it calls ownerProducer and returns the store of
 * the owner it yields.
 */
package com.galviza.func.lantaren.ui.create;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore>
        implements Function0<ViewModelStore> {

    public final Function0 ownerProducer;

    public ViewModelStoreProvider(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public ViewModelStore invoke() {
        // The producer is a raw Function0, so a result that is not a ViewModelStoreOwner fails
        // here with ClassCastException.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerProducer.invoke();

        ViewModelStore store = owner.getViewModelStore();

        return store;
    }

}
