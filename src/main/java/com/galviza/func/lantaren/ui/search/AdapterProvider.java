/*
 * Produces a new SearchRoomAdapter on each call. The single shared INSTANCE is handed to a lazy
 * holder, so each fragment builds exactly one adapter.
 */
package com.galviza.func.lantaren.ui.search;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class AdapterProvider extends Lambda implements Function0 {
    public static final AdapterProvider INSTANCE = new AdapterProvider();

    @Override
    public final Object invoke() {
        return new SearchRoomAdapter();
    }

    public AdapterProvider() {
        super(0);
    }
}
