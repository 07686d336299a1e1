/*
 * Returns the store from SingletonViewModelStore on every invoke; as the store source for
 * RoomFragment's ViewModelLazy, it places MyRoomViewModel in that shared store instead of the
 * fragment's own.
 */
package com.galviza.audiolive.fragment;

import androidx.lifecycle.ViewModelStore;

import com.galviza.framework.viewModel.SingletonViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public static final ViewModelStoreProvider INSTANCE = new ViewModelStoreProvider();

    public ViewModelStoreProvider() {
        super(0);
    }

    @Override
    public final ViewModelStore invoke() {
        return SingletonViewModelStore.Companion.getInstance();
    }
}
