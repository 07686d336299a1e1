/*
 * Store producer passed to createViewModelLazy for UserListViewModel in the card fragment; invoke
 * returns what h_2.a gives for the held fragment and two message strings.
 */
package com.galviza.func.lantaren.ui.popwidget;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.h_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelStoreGetter extends Lambda implements Function0 {
    public final Fragment fragment;

    public ActivityViewModelStoreGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return h_2.a(this.fragment, "requireActivity()", "requireActivity().viewModelStore");
    }
}
