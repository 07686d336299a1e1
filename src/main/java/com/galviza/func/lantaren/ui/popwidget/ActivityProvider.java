/*
 * Supplies the hosting activity's default ViewModelProvider factory for ShareDialogFragment's view
 * model, matching the activity store from ActivityViewModelStoreProvider. It resolves the activity
 * only when invoked, so the fragment must already be attached.
 */
package com.galviza.func.lantaren.ui.popwidget;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider.Factory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityProvider extends Lambda<Factory> implements Function0<Factory> {
    public final Fragment $ownerProducer;

    public ActivityProvider(Fragment fragment) {
        super(0);
        this.$ownerProducer = fragment;
    }

    @Override
    public final Factory invoke() {
        FragmentActivity requireActivity = this.$ownerProducer.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        return requireActivity.getDefaultViewModelProviderFactory();
    }
}
