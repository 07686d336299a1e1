/*
 * Resolves the ViewModelStore lazily. Each invoke asks the wrapped producer for its owner, casts
 * the result to ViewModelStoreOwner and returns that owner's store, so RoomSettingFragment's view
 * model is stored with the fragment it supplies. It fails fast with ClassCastException for a
 * non-owner or with the non-null check for a null store.
 */
package com.galviza.func.lantaren.ui.setting;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    @Override
    public ViewModelStore invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }

    public ViewModelStoreProvider(Function0 function0) {
        super(0);
        this.ownerProducer = function0;
    }
}
