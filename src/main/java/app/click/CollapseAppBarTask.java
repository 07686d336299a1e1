/*
 * Collapses the activity's app bar with animation when run, as a Runnable that can be posted for
 * later.
 */
package app.click;

import com.fentedex.news.microblog.ui.MicroBlogDetailActivity;

public class CollapseAppBarTask
implements Runnable {
    public final MicroBlogDetailActivity activity;

    public CollapseAppBarTask(MicroBlogDetailActivity microBlogDetailActivity) {
        this.activity = microBlogDetailActivity;
    }

    @Override
    public void run() {
        this.activity.appBarLayout.setExpanded(false, true);
    }
}
