/*
 * Resolves a ViewModelStore lazily. Each call asks the owner producer for its fragment and returns
 * that fragment's own store, so a view model stored there lives as long as that fragment and is
 * cleared along with it.
 */
package com.galviza.func.lantaren.ui.setting.theme;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProducer extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Function0<Fragment> ownerProducer;

    @Override
    public ViewModelStore invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        return viewModelStore;
    }

    public ViewModelStoreProducer(Function0<Fragment> ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
}
