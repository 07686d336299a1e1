/*
 * Factory producer that createViewModelLazy receives only when
 * ViewModelFactoryProvider.viewModelFactory is null. Its invoke returns the result of i_2.a for
 * the wrapped fragment.
 */
package com.galviza.login.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.i_2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ActivityViewModelStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return i_2.a(fragment, "requireActivity()");
    }

    public ActivityViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
