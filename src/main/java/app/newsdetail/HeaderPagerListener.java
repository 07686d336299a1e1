/*
 * Holds a NewsDetailActivity for use as the header pager's scroll listener and declares no
 * callback bodies of its own.
 */
package app.newsdetail;

import com.fentedex.news.newsdetail.NewsDetailActivity;
import com.fentedex.news.newsdetail.view.HeaderViewPager;

public class HeaderPagerListener implements HeaderViewPager.OnScrollListener {
    public final NewsDetailActivity activity;

    public HeaderPagerListener(NewsDetailActivity activity) {
        this.activity = activity;
    }
}
