/*
 * Handles channel tab clicks by index, as ChannelTabClickListener does, for one TabView. The
 * clicked view's container index selects the channel, and onTabReselected or onTabSelected is
 * called depending on whether that index differs from currentPosition.
 */
package com.fentedex.news.widget;

import android.view.View;

import com.fentedex.news.data.ChannelData;

public class ChannelTabViewClickListener implements View.OnClickListener {
    public final SlidingTabLayout tabLayout;
    public final TabView tabView;

    public ChannelTabViewClickListener(SlidingTabLayout tabLayout, TabView tabView) {
        this.tabLayout = tabLayout;
        this.tabView = tabView;
    }

    @Override
    public void onClick(View view) {
        int i = tabLayout.tabContainer.indexOfChild(view);
        if(i != -1) {
            final ChannelData channelData = tabLayout.channelProvider.getChannels().get(i);
            // The new badge is hidden on the held tabView as well as cleared in the data, and only
            // when the flag was set.
            if(channelData.isNew) {
                tabView.setNew(false);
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
