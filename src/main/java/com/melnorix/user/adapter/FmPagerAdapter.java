/*
 * Supplies a ViewPager2 with pages taken from a caller-filled list of Fragments; the item count
 * and each page both come straight from fragmentList.
 */
package com.melnorix.user.adapter;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public final class FmPagerAdapter extends FragmentStateAdapter {
    public ArrayList<Fragment> fragmentList = new ArrayList<>(4);

    public FmPagerAdapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    public Fragment createFragment(int position) {
        // Hands back the list's own instance; a position outside 0 to size minus one throws.
        return fragmentList.get(position);
    }

    @Override
    public int getItemCount() {
        return fragmentList.size();
    }
}
