/*
 * Returns the hosting activity's ViewModelStore, so the view model lives as long as the activity;
 * requireActivity throws when the fragment is detached.
 */
package com.galviza.game.fragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class GameListDialogFragment$ViewModelStoreProvider
extends Lambda
implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return this.fragment.requireActivity().getViewModelStore();
    }

    public GameListDialogFragment$ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
