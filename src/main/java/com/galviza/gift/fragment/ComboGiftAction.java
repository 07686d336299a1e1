/*
 * Function object that, for a gift event of type 1, posts a GiftTaskRunnable carrying the event
 * and the fragment onto the fragment's container view.
 */
package com.galviza.gift.fragment;

import android.view.ViewGroup;

import app.bridge.GiftEvent;
import gift.anim.GiftTaskRunnable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ComboGiftAction extends Lambda<Unit> implements Function1<GiftEvent, Unit> {
    public final GiftPlayerFragment fragment;

    public ComboGiftAction(GiftPlayerFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(GiftEvent giftEvent) {
        Intrinsics.checkNotNullParameter(giftEvent, "giftEvent");
        // type is a nullable Integer, so it is checked for null first; null or any other value
        // returns Unit without doing anything.
        Integer type = giftEvent.getType();
        // Only events of type 1 are played on the container
        if (type != null && type.intValue() == 1) {
            ViewGroup container = this.fragment.getBinding().container;
            container.post(new GiftTaskRunnable(giftEvent, this.fragment));
        }
        return Unit.INSTANCE;
    }
}
