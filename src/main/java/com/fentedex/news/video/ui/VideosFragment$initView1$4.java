/*
 * Reports each newly selected pager page through VideosFragment.reportTabClick, so swipes are
 * reported the same way as tab clicks. The scroll-progress and scroll-state callbacks do nothing.
 */
package com.fentedex.news.video.ui;

import androidx.viewpager.widget.ViewPager;

public final class VideosFragment$initView1$4 implements ViewPager.OnPageChangeListener {
    public final VideosFragment fragment;

    public VideosFragment$initView1$4(VideosFragment videosFragment) {
        this.fragment = videosFragment;
    }

    @Override
    public void onPageSelected(int position) {
        VideosFragment fragment = this.fragment;
        int defaultIndex = VideosFragment.DEFAULT_INDEX;
        fragment.reportTabClick(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
