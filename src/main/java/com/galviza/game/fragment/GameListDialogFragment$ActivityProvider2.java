/*
 * Returns the hosting activity's default factory, so LantaRenCommonViewModel is built the same
 * way the activity would build it; this fails when detached.
 */
package com.galviza.game.fragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class GameListDialogFragment$ActivityProvider2
extends Lambda
implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }

    public GameListDialogFragment$ActivityProvider2(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
