/*
 * Resolves a ViewModelStore at call time: each invoke calls the wrapped producer, casts its result
 * to ViewModelStoreOwner and returns that owner's store.
 */
package com.galviza.game.fragment;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class GameCenterSubFragment$ViewModelStoreProvider
extends Lambda
implements Function0 {
    public final Function0 ownerProducer;

    @Override
    public Object invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner)this.ownerProducer.invoke()).getViewModelStore();
        return viewModelStore;
    }

    public GameCenterSubFragment$ViewModelStoreProvider(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
}
