/*
 * Returns the fragment given at construction on every invoke; ExploreFragment wraps itself in one
 * so that ViewModelStoreProvider can reach its store.
 */
package com.galviza.func.lantaren.ui.roomlist;

import androidx.fragment.app.Fragment;

import zs.l_2;

public final class FragmentProvider extends l_2 implements ys.a_2 {

    public final Fragment fragment;

    @Override
    final public Object invoke() {
        return this.fragment;
    }

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
