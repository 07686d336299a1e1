/*
 * Function object that schedules two runnables on the fragment's giftImg for each gift event.
 * The one built with the event is queued at once, and the one built with only the fragment is
 * queued 2000 ms later.
 */
package com.galviza.gift.fragment;

import android.widget.ImageView;

import app.ui.action.ViewActionRunnable;
import app.bridge.GiftEvent;
import app.dispatch5.TaskRunnable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GiftShowAction extends Lambda<Unit> implements Function1<GiftEvent, Unit> {
    public final GiftPlayerFragment fragment;

    public GiftShowAction(GiftPlayerFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(GiftEvent giftEvent) {
        Intrinsics.checkNotNullParameter(giftEvent, "giftEvent");
        ImageView giftImage = this.fragment.getBinding().giftImg;
        giftImage.post(new TaskRunnable(this.fragment, giftEvent));
        ImageView delayedImage = this.fragment.getBinding().giftImg;
        // Both runnables go through the same view's queue, so the immediate one always runs before
        // the delayed one.
        delayedImage.postDelayed(new ViewActionRunnable(this.fragment), 2000L);
        return Unit.INSTANCE;
    }
}
