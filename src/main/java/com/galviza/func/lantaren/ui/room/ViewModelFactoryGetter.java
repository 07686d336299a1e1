/*
 * Supplies, each time it is invoked, the default ViewModelProvider.Factory of the activity it was
 * built with. MusicListActivity hands it to ViewModelLazy for creating RoomMusicViewModel.
 */
package com.galviza.func.lantaren.ui.room;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryGetter extends Lambda<ViewModelProvider.Factory>
        implements Function0<ViewModelProvider.Factory> {
    public final ComponentActivity activity;

    @Override
    public ViewModelProvider.Factory invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }

    public ViewModelFactoryGetter(ComponentActivity activity) {
        // Arity 0 for the no-argument invoke.
        super(0);
        this.activity = activity;
    }
}
