/*
 * Resolves a ViewModelStore by invoking the given producer and reading the store of the owner it
 * returns. That owner must implement ViewModelStoreOwner or the cast fails. RoomListFragment
 * passes a FragmentProvider here.
 */
package com.galviza.func.lantaren.ui.roomlist;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class RoomListViewModelStoreProducer extends Lambda implements Function0 {
    public final Function0 $ownerProducer;

    public RoomListViewModelStoreProducer(Function0 function0) {
        super(0);
        this.$ownerProducer = function0;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.$ownerProducer.invoke()).getViewModelStore();
        return viewModelStore;
    }
}
