/*
 * Returns the hosting activity's default ViewModelProvider factory, looked up at call time;
 * requireActivity throws when the fragment is detached.
 */
package com.galviza.game.fragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class GameListDialogFragment$ActivityProvider
extends Lambda
implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }

    public GameListDialogFragment$ActivityProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
