/*
 * Deferred jobs posted once a screen has been laid out: for the news tabs under a right-to-left
 * layout, scrolling the tab strip to the current tab; for the article detail's page, reporting the
 * recommendation cards already on screen, which no scroll has reported yet.
 */
package androidx.constraintlayout.helper.widget;

import com.fentedex.news.fragment.NewsFragment;

import app.newsdetail.NewsDetailChromeClient;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object owner;

    public TaskRunnable(NewsFragment fragment) {
        this.kind = 0;
        this.owner = fragment;
    }

    public TaskRunnable(NewsDetailChromeClient client) {
        this.kind = 1;
        this.owner = client;
    }

    @Override
    public void run() {
        if (kind == 0) {
            NewsFragment fragment = (NewsFragment) owner;
            if (fragment.isAdded() && fragment.tabLayout != null) {
                fragment.tabLayout.updateScrollPosition();
            }
        } else {
            NewsDetailChromeClient client = (NewsDetailChromeClient) owner;
            if (!client.activity.isFinishing()) {
                client.activity.reportVisibleRecommends();
            }
        }
    }
}
