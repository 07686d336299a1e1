/*
 * Returns the view model store of whatever its producer yields, casting that result to
 * ViewModelStoreOwner. RoomPasswordFragment passes a producer of itself, so its view model lives
 * in the fragment's own store.
 */
package com.galviza.func.lantaren.ui.setting;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class RoomPasswordFragment$ViewModelStoreProducer extends Lambda implements Function0 {
    public final Function0 $ownerProducer;

    public RoomPasswordFragment$ViewModelStoreProducer(Function0 function0) {
        super(0);
        this.$ownerProducer = function0;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.$ownerProducer.invoke()).getViewModelStore();
        return viewModelStore;
    }
}
