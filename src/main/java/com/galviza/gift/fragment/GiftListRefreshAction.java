/*
 * Function object that hands a gift list to the fragment's topGiftAdapter and returns Unit.
 */
package com.galviza.gift.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class GiftListRefreshAction extends Lambda implements Function1 {
    public final GiftPlayerFragment fragment;

    public GiftListRefreshAction(GiftPlayerFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object o) {
        List list = (List) o;
        Intrinsics.checkNotNullParameter(list, "it");
        GiftPlayerFragment fragment = this.fragment;
        // A null list fails the check before anything is submitted, and the mask 4 leaves the
        // third parameter at its default.
        GiftPlayerFragment.submitAdapterList$default(fragment, (GiftAdapter) fragment.topGiftAdapter.getValue(), list, null, 4);
        return Unit.INSTANCE;
    }
}
