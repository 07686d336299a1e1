/*
 * Returns the hosting activity's ViewModelStore for LantaRenCommonViewModel, shared with other
 * fragments there; requireActivity throws when the fragment is detached.
 */
package com.galviza.game.fragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class GameListDialogFragment$ViewModelStoreProvider2
extends Lambda
implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return this.fragment.requireActivity().getViewModelStore();
    }

    public GameListDialogFragment$ViewModelStoreProvider2(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
