/*
 * Wraps a ComponentActivity as a no-argument function returning its ViewModelStore, looked up on
 * each invoke, for use as the store source of a ViewModelLazy.
 */
package com.galviza.wallet.act;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreGetter extends Lambda implements Function0 {
    public final ComponentActivity activity;

    @Override
    public Object invoke() {
        return this.activity.getViewModelStore();
    }

    public ViewModelStoreGetter(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }
}
