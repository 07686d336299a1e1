/*
 * Serves a fixed list of fragments as pager pages, titled from the channels list, and hands those
 * channels to SlidingHomeTabLayout. Both lists are indexed by the same position, so they must
 * share an order, and channels must be at least as long as fragments.
 */
package com.fentedex.news.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.fentedex.news.data.ChannelData;
import com.fentedex.news.widget.SlidingHomeTabLayout;

import java.util.List;

public class MainPagerAdapter extends FragmentStatePagerAdapter implements SlidingHomeTabLayout.ChannelProvider {

    public List<Fragment> fragments;

    public List<ChannelData> channels;

    public MainPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<ChannelData> channels) {
        super(fm);
        this.fragments = fragments;
        this.channels = channels;
    }

    @Override
    public List<ChannelData> getChannels() {
        return channels;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return channels.get(position).channelName;
    }


    /**
     * Left empty instead of calling the superclass, so pages leaving the pager are not removed
     * from the FragmentManager.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes ViewPager rebuild every page on notifyDataSetChanged, so a reordered
        // or replaced fragment list takes effect.
        return POSITION_NONE;
    }
}
