/*
 * Maps a clicked channel tab to its index in the tab container and clears that channel's new flag
 * in the data. It then calls onTabReselected when the index is not the current position, and
 * onTabSelected when it is.
 */
package com.fentedex.news.widget;

import android.view.View;

import com.fentedex.news.data.ChannelData;

public class ChannelTabClickListener implements View.OnClickListener {
    public final SlidingTabLayout tabLayout;

    public ChannelTabClickListener(SlidingTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    public void onClick(View v) {
        // Views outside the container give -1 and are ignored.
        int i = tabLayout.tabContainer.indexOfChild(v);
        if(i != -1) {
            final ChannelData channelData = tabLayout.channelProvider.getChannels().get(i);
            if(channelData.isNew) {
                channelData.isNew = false;
            }
            if(tabLayout.currentPosition != i) {
                if(tabLayout.tabSelectListener != null) {
                    tabLayout.tabSelectListener.onTabReselected(i);
                }
            } else if(tabLayout.tabSelectListener != null) {
                tabLayout.tabSelectListener.onTabSelected(i);
            }
        }
    }
}
