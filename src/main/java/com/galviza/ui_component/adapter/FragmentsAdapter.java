/*
 * ViewPager2 adapter over a caller-owned list of ready-made fragments. The page count is the list
 * size, and each position returns the existing instance rather than creating a new one.
 */
package com.galviza.ui_component.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public final class FragmentsAdapter extends FragmentStateAdapter {
    public List<? extends Fragment> fragments;

    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    /**
     * The list is kept by reference, so later changes made to it by the caller show through.
     */
    public FragmentsAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, List<? extends Fragment> fragments) {
        super(fragmentManager, lifecycle);
        this.fragments = fragments;
    }
}
