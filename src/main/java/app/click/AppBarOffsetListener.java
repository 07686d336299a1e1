/*
 * Turns app bar scroll offsets on the micro blog detail screen into effects on the activity: swipe
 * enabling, pausing and resuming video, sending both lists back to the top, and a throttled ad
 * check. It keeps the activity's pendingTime and tabPosition fields between calls, so those two
 * fields act as its memory across offset events.
 */
package app.click;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.news.fragment.ArticleListFragment;
import com.fentedex.news.microblog.ui.MicroBlogDetailActivity;
import com.fentedex.news.microblog.ui.MicroBlogDetailFragment;
import com.fentedex.news.microblog.ui.RepostListFragment;
import com.google.android.material.appbar.AppBarLayout;

public class AppBarOffsetListener
implements AppBarLayout.OnOffsetChangedListener {
    public final MicroBlogDetailActivity activity;

    public AppBarOffsetListener(MicroBlogDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int n) {
        if (this.activity.detailFragment == null) {
            return;
        }
        // The offset is 0 when the bar is fully expanded and negative while it collapses, so f
        // runs from 0 to 1. For example, offset -240 with range 300 gives 0.8.
        float f = (float)(-n) / (float)appBarLayout.getTotalScrollRange();
        // Swipe is allowed only while the bar is fully expanded, and only for a push entry in the
        // new push mode.
        if (this.activity.fromPush && this.activity.newPushMode) {
            if (f == 0.0f) {
                this.activity.setSwipeEnabled(true);
            } else {
                this.activity.setSwipeEnabled(false);
            }
        }
        // Beyond 80 percent collapsed, shouldResumeVideo is cleared and the video pauses; at or below that
        // point, playback resumes.
        if (f > 0.8f) {
            MicroBlogDetailFragment detailFragment = this.activity.detailFragment;
            detailFragment.shouldResumeVideo = false;
            detailFragment.pauseVideo();
        } else {
            MicroBlogDetailFragment detailFragment = this.activity.detailFragment;
            detailFragment.shouldResumeVideo = true;
            detailFragment.resumeVideo();
        }
        // Whenever the bar is not fully collapsed, both lists jump to their first item with a 6 px
        // offset.
        if (f < 1.0f) {
            ArticleListFragment listFragment = this.activity.listFragment;
            if (listFragment != null) {
                RecyclerView recyclerView = listFragment.recyclerView;
                if (recyclerView != null) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        ((LinearLayoutManager)layoutManager).scrollToPositionWithOffset(0, 6);
                    }
                }
            }
            RepostListFragment repostFragment = this.activity.repostFragment;
            if (repostFragment != null) {
                RecyclerView recyclerView = repostFragment.recyclerView;
                if (recyclerView != null) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        layoutManager.scrollToPositionWithOffset(0, 6);
                    }
                }
            }
        }
        // A zero value counts as unset, so the first event seeds both fields.
        if (this.activity.lastActionTime == 0L) {
            this.activity.lastActionTime = System.currentTimeMillis();
        }
        if (this.activity.tabPosition == 0) {
            this.activity.tabPosition = n;
        }
        // showAdIfNeeded fires only after the offset has moved more than 1000 from the stored one
        // and more than 300 ms have passed since lastActionTime. For example, a move from -100 to
        // -1200 after 400 ms fires it, and both fields then reset.
        if (Math.abs(this.activity.tabPosition - n) <= 1000) return;
        long l = System.currentTimeMillis();
        if (l - this.activity.lastActionTime <= 300L) return;
        this.activity.showAdIfNeeded();
        this.activity.lastActionTime = 0L;
        this.activity.tabPosition = n;
    }
}
