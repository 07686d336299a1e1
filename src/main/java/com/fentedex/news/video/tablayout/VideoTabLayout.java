/*
 * The channel tabs of the video page: the news SlidingTabLayout, whose tab titles can come from a
 * separate title adapter when the pager's channel list holds channels without a page.
 */
package com.fentedex.news.video.tablayout;

import android.content.Context;
import android.util.AttributeSet;

import com.fentedex.news.widget.SlidingTabLayout;

import app.click.ClickHandler;

public class VideoTabLayout extends SlidingTabLayout {

    public VideoTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Takes the tabs from the given channels instead of the pager adapter's.
     */
    public void setTitleAdapter(ChannelProvider titleAdapter) {
        channelProvider = titleAdapter;
        populateTabs();
    }

    /**
     * The tabs take their taps through ClickHandler, which selects a tab other than the shown one
     * and reselects the shown one.
     */
    @Override
    public void populateTabs() {
        super.populateTabs();
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            tabContainer.getChildAt(i).setOnClickListener(new ClickHandler(this));
        }
    }

    public interface TabListener extends OnTabSelectListener {
    }
}
