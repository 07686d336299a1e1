/*
 * Function object that takes a gift event and a Long callback. It turns on play-on-load for the
 * fragment's svgaView, loads the gift's SVGA URL, and reports the resulting duration through
 * DurationCallback.
 */
package com.galviza.gift.fragment;

import com.galviza.audiolive.common.data.custommsg.GiftInfo;
import com.galviza.audiolive.common.widget.SvgaView;

import app.bridge.GiftEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SvgaPlayAction extends Lambda<Unit> implements Function2<GiftEvent, Function1<? super Long, Unit>, Unit> {
    public final GiftPlayerFragment fragment;

    public SvgaPlayAction(GiftPlayerFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(GiftEvent giftEvent, Function1<? super Long, Unit> function) {
        Intrinsics.checkNotNullParameter(giftEvent, "giftEvent");
        Intrinsics.checkNotNullParameter(function, "function");
        this.fragment.getBinding().giftBg.setOnLoadedPlay(true);
        SvgaView svgaView = this.fragment.getBinding().giftBg;
        GiftInfo giftInfo = giftEvent.getGiftInfo();
        String svgaUrl;
        if (giftInfo == null) {
            svgaUrl = null;
        } else {
            // There is no fallback to the image URL here, unlike TopGiftViewHolder, so a missing
            // giftInfo or SVGA URL means a null URL is loaded.
            svgaUrl = giftInfo.getSvgaUrl();
        }
        svgaView.loadUrl(svgaUrl, new DurationCallback(function));
        return Unit.INSTANCE;
    }
}
