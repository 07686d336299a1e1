/*
 * Supplies the ViewModelStore returned by SingletonViewModelStore.Companion.getInstance().
 * CreateRoomFragment passes the stateless INSTANCE, so MyRoomViewModel is resolved from that store
 * instead of the fragment's own.
 */
package com.galviza.func.lantaren.ui.create;

import androidx.lifecycle.ViewModelStore;

import com.galviza.framework.viewModel.SingletonViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SingletonStoreProvider extends Lambda<ViewModelStore>
        implements Function0<ViewModelStore> {

    public static final SingletonStoreProvider INSTANCE = new SingletonStoreProvider();

    public SingletonStoreProvider() {
        super(0);
    }

    @Override
    public ViewModelStore invoke() {
        return SingletonViewModelStore.Companion.getInstance();
    }

}
