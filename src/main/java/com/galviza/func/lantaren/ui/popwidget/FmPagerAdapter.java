/*
 * ViewPager2 adapter backed by a list of ready-made fragments. createFragment returns the stored
 * instance at the given position. setFragments replaces the whole list and notifies the pager.
 */
package com.galviza.func.lantaren.ui.popwidget;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public final  class FmPagerAdapter extends FragmentStateAdapter {

    public ArrayList<Fragment> fragments;

    public FmPagerAdapter(Fragment fragment) {
        super(fragment);
        // Four is only the initial capacity, and the list starts empty, so getItemCount is 0 until
        // setFragments runs.
        this.fragments = new ArrayList<>(4);
    }

    @Override
    public Fragment createFragment(int position) {
        Fragment fragment = fragments.get(position);
       return   fragment;
    }

    public final void setFragments(List<? extends Fragment> fragments) {
        // The entries are copied into this adapter's own list, so later changes to the caller's
        // list do not reach the pager.
        this.fragments.clear();
        this.fragments.addAll(fragments);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
