/*
 * Calls the wrapped provider on every invoke, casts the result to ViewModelStoreOwner and returns
 * that owner's ViewModelStore, so RoomSettingFragment's view model is stored with the fragment it
 * supplies.
 */
package com.galviza.func.lantaren.ui.setting;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.bundle.z_2;

import ys.a_2;

import zs.l_2;

public final class ViewModelStoreProvider extends l_2 implements a_2 {
    public final a_2 ownerProvider;

    public ViewModelStoreProvider(a_2 function0) {
        super(0);
        this.ownerProvider = function0;
    }

    @Override
    public ViewModelStore invoke() {
        // The cast fails with ClassCastException if the wrapped provider returns something that is
        // not a ViewModelStoreOwner.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProvider.invoke()).getViewModelStore();
        z_2.f(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
