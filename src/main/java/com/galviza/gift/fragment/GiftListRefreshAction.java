/*
 * Function object that hands a gift list to the fragment's topGiftAdapter and returns Unit.
 */
package com.galviza.gift.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import app.bridge.GiftEvent;

public final class GiftListRefreshAction extends Lambda<Unit> implements Function1<List<GiftEvent>, Unit> {
    public final GiftPlayerFragment fragment;

    public GiftListRefreshAction(GiftPlayerFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(List<GiftEvent> list) {
        Intrinsics.checkNotNullParameter(list, "it");
        GiftPlayerFragment fragment = this.fragment;
        // A null list fails the check before anything is submitted; no commit callback is given.
        fragment.submitList(fragment.getTopGiftAdapter(), list, null);
        return Unit.INSTANCE;
    }
}
