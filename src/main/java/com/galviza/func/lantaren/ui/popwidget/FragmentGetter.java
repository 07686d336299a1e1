/*
 * Returns the held fragment unchanged; the card fragment wraps it in ViewModelStoreGetter, so its
 * MiniUserCardViewModel lives in its own store.
 */
package com.galviza.func.lantaren.ui.popwidget;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentGetter extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return this.fragment;
    }
}
