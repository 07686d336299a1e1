/*
 * Zero-argument function that resolves a ViewModelStore on demand: each invoke calls the wrapped
 * producer, casts the result to ViewModelStoreOwner and returns that owner's store. A producer
 * that returns anything else fails with a ClassCastException.
 */
package com.galviza.func.lantaren.ui.popwidget.valrilor;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProducer extends Lambda implements Function0 {
    public final Function0 producer;

    @Override
    public Object invoke() {
        // The producer must return a ViewModelStoreOwner or the cast throws ClassCastException;
        // the Fragment that FragmentProducer returns is one.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.producer.invoke()).getViewModelStore();
        return viewModelStore;
    }

    public ViewModelStoreProducer(Function0 producer) {
        super(0);
        this.producer = producer;
    }
}
