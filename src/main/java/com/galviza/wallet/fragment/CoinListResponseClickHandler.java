/*
 * Adapter callback for a tapped coin product. It rejects a null item and hands a
 * `CoinRechargeClickAction` for that item to the click throttle, so repeated taps go through the
 * throttle before any dialog opens.
 */
package com.galviza.wallet.fragment;

import com.galviza.wallet.api.CoinListResponse;

import kotlin.jvm.internal.Intrinsics;
import app.storage.ImageLoader;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CoinListResponseClickHandler extends Lambda<Unit> implements Function1<CoinListResponse, Unit> {
    public final CoinsFragment fragment;

    public CoinListResponseClickHandler(final CoinsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(final CoinListResponse it) {
        Intrinsics.checkNotNullParameter(it, "it");
        CoinsFragment coinsFragment = fragment;
        // The fragment, a 1000 ms interval and the action bound to the tapped item go to
        // `ImageLoader.throttleClick`, which decides when the action runs.
        ImageLoader.throttleClick(coinsFragment, 1000L, new CoinRechargeClickAction(it, coinsFragment));
        return Unit.INSTANCE;
    }
}
