/*
 * A single shared function that builds a new DataListAdapter each time it runs. HistoryFragment's
 * Lazy calls it only once, giving one adapter per fragment.
 */
package com.galviza.func.lantaren.ui.popwidget.valrilor.list;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class AdapterFactory extends Lambda implements Function0 {
    public static final AdapterFactory INSTANCE = new AdapterFactory();

    public AdapterFactory() {
        super(0);
    }

    @Override
    public final DataListAdapter invoke() {
        return new DataListAdapter();
    }
}
