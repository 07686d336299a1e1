/*
 * Function object that takes a gift list, checks that it is not null, submits it to the fragment's
 * giftAdapter and returns Unit.
 */
package com.galviza.gift.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import app.bridge.GiftEvent;

public final class GiftListUpdateAction extends Lambda<Unit> implements Function1<List<GiftEvent>, Unit> {
    public final GiftPlayerFragment fragment;

    public GiftListUpdateAction(GiftPlayerFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(List<GiftEvent> list) {
        Intrinsics.checkNotNullParameter(list, "it");
        GiftPlayerFragment fragment = this.fragment;
        // The adapter is fetched on each call, and no commit callback is given.
        fragment.submitList(fragment.getGiftAdapter(), list, null);
        return Unit.INSTANCE;
    }
}
