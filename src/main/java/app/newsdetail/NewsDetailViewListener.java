/*
 * Holds a NewsDetailActivity as the target of scroll-to-top checks and declares nothing beyond the
 * constructor.
 */
package app.newsdetail;

import com.fentedex.news.newsdetail.NewsDetailActivity;
import com.fentedex.news.newsdetail.view.ScrollTopChecker;

public class NewsDetailViewListener implements ScrollTopChecker.ScrollTarget {
    public final NewsDetailActivity activity;

    public NewsDetailViewListener(NewsDetailActivity activity) {
        this.activity = activity;
    }
}
