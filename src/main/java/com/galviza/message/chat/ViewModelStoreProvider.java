/*
 * Supplies a ViewModelStore on demand by calling the owner function and asking the result for its
 * store. ChatFragment pairs it with FragmentProvider so ChatViewModel is kept in the fragment's
 * own store.
 */
package com.galviza.message.chat;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

    public final Function0<? extends ViewModelStoreOwner> ownerProvider;

    public ViewModelStore invoke() {
        // The owner is resolved on every call, not at construction.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner)this.ownerProvider.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }

    
    public ViewModelStoreProvider(Function0<? extends ViewModelStoreOwner> ownerProvider) {
        super(0);
        this.ownerProvider = ownerProvider;
    }

}
