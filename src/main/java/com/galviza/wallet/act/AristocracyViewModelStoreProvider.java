/*
 * Returns the wrapped activity's ViewModelStore each time ViewModelLazy invokes it, so
 * AristocracyViewModel is stored in that activity and scoped to it.
 */
package com.galviza.wallet.act;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AristocracyViewModelStoreProvider extends Lambda implements Function0 {

    public final ComponentActivity activity;

    public AristocracyViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        ViewModelStore viewModelStore =  this.activity.getViewModelStore();
        return viewModelStore;
    }
}
