/*
 * Factory producer paired with ActivityViewModelStoreGetter for UserListViewModel; invoke returns
 * what i_2.a gives for the held fragment and one message string.
 */
package com.galviza.func.lantaren.ui.popwidget;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.i_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityGetter extends Lambda implements Function0 {
    public final Fragment fragment;

    public ActivityGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return i_2.a(this.fragment, "requireActivity()");
    }
}
