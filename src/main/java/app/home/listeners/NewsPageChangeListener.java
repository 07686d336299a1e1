/*
 * Reports a channel click to NewsFragment with the selected position each time ViewPager2 selects
 * a page. The scroll callbacks only call the base class.
 */
package app.home.listeners;

import androidx.viewpager2.widget.ViewPager2;

import com.fentedex.news.fragment.NewsFragment;

public class NewsPageChangeListener extends ViewPager2.OnPageChangeCallback {

    public final NewsFragment fragment;

    public NewsPageChangeListener(NewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        super.onPageScrollStateChanged(state);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // ViewPager2 also calls onPageSelected for page changes made in code, so those are
        // reported as well.
        fragment.reportChannelClick(position);
    }
}
