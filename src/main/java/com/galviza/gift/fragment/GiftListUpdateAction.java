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

public final class GiftListUpdateAction extends Lambda implements Function1 {
    public final GiftPlayerFragment fragment;

    public GiftListUpdateAction(GiftPlayerFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object o) {
        List list = (List) o;
        Intrinsics.checkNotNullParameter(list, "it");
        GiftPlayerFragment fragment = this.fragment;
        // The adapter is fetched through getValue on each call, and the mask 4 leaves the third
        // parameter at its default.
        GiftPlayerFragment.submitAdapterList$default(fragment, (GiftAdapter) fragment.giftAdapter.getValue(), list, null, 4);
        return Unit.INSTANCE;
    }
}
