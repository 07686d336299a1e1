/*
 * Returns the fragment given at construction on every invoke; ExploreFragment and
 * RoomListFragment wrap themselves in one so that the view-model store producer resolves to that
 * fragment's own ViewModelStore rather than its activity's.
 */
package com.galviza.func.lantaren.ui.roomlist;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class FragmentProvider extends Lambda implements Function0 {

    public final Fragment fragment;

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
