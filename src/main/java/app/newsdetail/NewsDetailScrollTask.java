/*
 * Runnable that scrolls a NewsDetailActivity. Kind 0 scrolls headerViewPager vertically to the top
 * offset of detailRecyclerView, and any other kind calls scrollToCommentSection. As a Runnable,
 * the scroll can be posted to run later rather than at construction.
 */
package app.newsdetail;

import com.fentedex.news.newsdetail.NewsDetailActivity;

public final class NewsDetailScrollTask implements Runnable {

    public final int kind;
    public final NewsDetailActivity activity;

    @Override
    public final void run() {
        switch (kind) {
            case 0: {

                activity.headerViewPager.scrollTo(0, activity.detailRecyclerView.getTop());
                return;

            }
            default: {
                activity.scrollToCommentSection();
                return;

            }
        }
    }

    public NewsDetailScrollTask(NewsDetailActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
