/*
 * Returns the ViewModelStore held by SingletonViewModelStore, so view models requested through it
 * live in that one shared store rather than in an activity's own store.
 */
package com.galviza.func.lantaren.ui.room;

import androidx.lifecycle.ViewModelStore;

import com.galviza.framework.viewModel.SingletonViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreGetter extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    /**
     * Stateless, so one shared instance serves every caller.
     */
    public static final ViewModelStoreGetter INSTANCE = new ViewModelStoreGetter();

    @Override
    public ViewModelStore invoke() {
        return SingletonViewModelStore.Companion.getInstance();
    }

    public ViewModelStoreGetter() {
        super(0);
    }
}
