/*
 * Supplies the ViewModelStore of the activity hosting the given fragment, used as the store for
 * ShareDialogFragment's view model so that model is shared with the activity. It calls
 * requireActivity() only when invoked, so reading the view model before the fragment is attached
 * throws IllegalStateException.
 */
package com.galviza.func.lantaren.ui.popwidget;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Fragment $ownerProducer;

    public ActivityViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.$ownerProducer = fragment;
    }

    @Override
    public final ViewModelStore invoke() {
        FragmentActivity requireActivity = this.$ownerProducer.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        ViewModelStore viewModelStore = requireActivity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
