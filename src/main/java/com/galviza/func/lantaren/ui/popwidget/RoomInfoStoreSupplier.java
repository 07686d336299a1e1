/*
 * Turns an owner producer into that owner's ViewModelStore, the same way ViewModelStoreSupplier
 * does; ItemProfileFragment uses it with the parent fragment so the room view model is shared.
 */
package com.galviza.func.lantaren.ui.popwidget;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class  RoomInfoStoreSupplier extends Lambda implements  Function0 {

    public final Function0 ownerProducer;
     public RoomInfoStoreSupplier(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override                    
    public Object invoke() {
        // The cast requires the producer to return a ViewModelStoreOwner, here the parent
        // fragment.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner)ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
