/*
 * Returns the activity's default ViewModel factory. Together with LantaRenStoreSupplier it builds
 * LantaRenCommonViewModel when the activity store has none yet.
 */
package com.galviza.gift.dialog;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LantaRenOwnerSupplier extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }

    public LantaRenOwnerSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final Fragment fragment;
}
