/*
 * Returns the fragment given at construction each time it is invoked, so a store producer can use
 * that fragment as its ViewModelStoreOwner.
 */
package com.melnorix.user.ui.searchFriend;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return fragment;
    }
}
