/*
 * WebListener implementation that only keeps a reference to the NewsDetailActivity and overrides
 * none of the listener's methods.
 */
package app.newsdetail;

import com.fentedex.news.base.BaseWebView;
import com.fentedex.news.newsdetail.NewsDetailActivity;

public class NewsDetailWebListener implements BaseWebView.ScrollListener {
    public final NewsDetailActivity activity;

    public NewsDetailWebListener(NewsDetailActivity activity) {
        this.activity = activity;
    }
}
