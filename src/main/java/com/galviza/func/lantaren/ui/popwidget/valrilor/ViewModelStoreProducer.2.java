/*
 * Resolves a ViewModelStore on demand: each invoke calls the wrapped producer, casts the result to
 * ViewModelStoreOwner and returns that owner's store. A producer that returns anything else fails
 * with a ClassCastException.
 */
package com.galviza.func.lantaren.ui.popwidget.valrilor;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import ys.a_2;

import zs.l_2;

public final class ViewModelStoreProducer extends l_2 implements a_2 {
    public final a_2 $ownerProducer;

    public ViewModelStoreProducer(a_2 ownerProducer) {
        super(0);
        this.$ownerProducer = ownerProducer;
    }

    @Override
    public Object invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.$ownerProducer.invoke()).getViewModelStore();
        return viewModelStore;
    }
}
