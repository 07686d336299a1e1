/*
 * Builds a tabbed pager from subclass hooks. setupTabs reads titles, optional icons and fragments,
 * installs a FragmentStateAdapter over the fragments, then links the TabLayout to the ViewPager2.
 * Titles and fragments must be non-null and equal in length, or nothing is wired. A
 * BriteNexCustomTabLayout gets icons, titles and selection styling through a TaskDispatcher; other
 * layouts get a mediator with a SwitchingCallback.
 */
package com.galviza.audiolive.common.fragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.galviza.audiolive.common.base.MultiFragment;
import com.galviza.audiolive.common.widget.CustomTabLayout;
import com.galviza.audiolive.common.widget.BriteNexCustomTabLayout;

import app.callback2.SwitchingCallback;

import app.callback3.TaskDispatcher;

public abstract class TabViewPagerFragment extends MultiFragment {

    public String[] titles;
    public int[] icons;

    public Fragment[] fragments;

    /**
     * The default of null means the subclass supplies no icons.
     */
    public int[] getTabIcons() {
        return null;
    }

    public abstract String[] getTabTitles();


    public abstract Fragment[] createFragments();

    public void setupTabs(@NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager2) {
        titles = getTabTitles();
        icons = getTabIcons();

        fragments = createFragments();

        // On a mismatch, such as 3 titles and 2 fragments, the method returns before any adapter
        // is set, so the pager stays empty.
        if (null == titles || null == fragments || titles.length != fragments.length) {
            return;
        }

        FragmentStateAdapter adapter = new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Hands back the instance created in setupTabs for this position rather than
                // making a new one.
                return fragments[position];
            }

            @Override
            public int getItemCount() {
                return fragments.length;
            }
        };

        viewPager2.setAdapter(adapter);
        if (tabLayout instanceof CustomTabLayout) {
            ((CustomTabLayout) tabLayout).setupWithPager(viewPager2, getTabTitles(), true);
        }
        if (tabLayout instanceof BriteNexCustomTabLayout) {
            BriteNexCustomTabLayout briteNexCustomTabLayout=(BriteNexCustomTabLayout)tabLayout;
            // The two true flags make the mediator rebuild tabs when adapter data changes and
            // scroll smoothly on tab clicks.
            new TabLayoutMediator(briteNexCustomTabLayout, viewPager2, true, true,
                    new TaskDispatcher(
                            briteNexCustomTabLayout,
                            getTabIcons(),
                            getTabTitles()
                    )
            ).attach();
            briteNexCustomTabLayout.addOnTabSelectedListener(briteNexCustomTabLayout);
            // A listener added after attach only hears later selection changes, so the tab that is
            // selected now is styled by hand.
            briteNexCustomTabLayout.updateTabSelected(briteNexCustomTabLayout.getTabAt(briteNexCustomTabLayout.getSelectedTabPosition()),true);
        } else {
            new TabLayoutMediator(tabLayout, viewPager2,
                    new SwitchingCallback(this)
            ).attach();
        }
    }

}
