/*
 * Serves a fixed list of fragments as pager pages and takes each tab title from the channel at the
 * same index, so both lists must line up position for position; the channel list is also handed to
 * SlidingTabLayout.
 */
package com.fentedex.news.video.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.fentedex.news.data.ChannelData;
import com.fentedex.news.widget.SlidingTabLayout;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class VideoPagerAdapter extends FragmentStatePagerAdapter implements SlidingTabLayout.ChannelProvider {

    @NonNull
    public final List<Fragment> fragments;
    public final List<ChannelData> channels;

    public VideoPagerAdapter(FragmentManager fragmentManager, @NonNull List<? extends Fragment> fragmentList, List<? extends ChannelData> channels) {
        super(fragmentManager);
        Intrinsics.checkNotNullParameter(fragmentList, "fragmentList");
        // The casts only retype the given lists, so later changes to them show up in this adapter.
        this.fragments = (List<Fragment>) fragmentList;
        this.channels = (List<ChannelData>) channels;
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

    @Override
    public int getItemPosition(@NonNull Object object) {
        Intrinsics.checkNotNullParameter(object, "object");
        // Reporting POSITION_NONE for every page makes notifyDataSetChanged drop and recreate all
        // pages instead of keeping the existing ones.
        return POSITION_NONE;
    }
}
