/*
 * Stateless click callback that accepts any non-null `AristocracyDetail` and does nothing else. A
 * null argument fails the parameter check, and the single shared `INSTANCE` is enough because
 * nothing is stored.
 */
package com.galviza.wallet.fragment;

import com.galviza.wallet.api.AristocracyDetail;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AristocracyDetailNoOpHandler extends Lambda<Unit> implements Function1<AristocracyDetail, Unit> {
    public static final AristocracyDetailNoOpHandler INSTANCE = new AristocracyDetailNoOpHandler();

    @Override
    public Unit invoke(final AristocracyDetail it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    public AristocracyDetailNoOpHandler() {
        super(1);
    }
}
