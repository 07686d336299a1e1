/*
 * A Function0 that returns the ViewModelStore of whatever owner ownerProducer yields, resolved on
 * each invoke.
 */
package com.galviza.func.lantaren.ui.room.fragment;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Function0 ownerProducer;
    @Override
    public Object invoke(){
        // The producer's result is cast to ViewModelStoreOwner, so it must return one, such as a
        // Fragment, or the cast throws ClassCastException.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
        return viewModelStore;
    }
    public ViewModelStoreProvider(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
}
