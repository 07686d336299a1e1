/*
 * Supplies a GameCenterViewModel.Factory with source "0". The single INSTANCE is shared, and each
 * invoke builds a new factory object.
 */
package com.galviza.game.fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class GameListDialogFragment$GameCenterViewModelFactory
extends Lambda
implements Function0 {
    public static final GameListDialogFragment$GameCenterViewModelFactory INSTANCE = new GameListDialogFragment$GameCenterViewModelFactory();

    @Override
    public Object invoke() {
        return new GameCenterViewModel.Factory("0");
    }

    public GameListDialogFragment$GameCenterViewModelFactory() {
        super(0);
    }
}
