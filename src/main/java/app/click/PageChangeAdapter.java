/*
 * Page change callback for the micro blog detail pager. Every override only calls the superclass,
 * so page events change nothing, and the activity passed in is not stored.
 */
package app.click;

import androidx.viewpager2.widget.ViewPager2;

import com.fentedex.news.microblog.ui.MicroBlogDetailActivity;

public class PageChangeAdapter
extends ViewPager2.OnPageChangeCallback {
    public PageChangeAdapter(MicroBlogDetailActivity microBlogDetailActivity) {
    }

    @Override
    public void onPageScrollStateChanged(int n) {
        super.onPageScrollStateChanged(n);
    }

    @Override
    public void onPageScrolled(int n, float f, int n2) {
        super.onPageScrolled(n, f, n2);
    }

    @Override
    public void onPageSelected(int n) {
        super.onPageSelected(n);
    }
}
