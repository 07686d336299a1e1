/*
 * Resizes the podcast author screen's app bar when the read-more text collapses or expands. The
 * first callback caches the app bar's measured height in activity.currentTab. Both callbacks then
 * derive the new height from that cached base, plus or minus the height of every line beyond the
 * first two, and write it into the shared layout params.
 */
package app.listening.callback;

import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.fentedex.news.listening.activity.PodcastAuthorActivity;
import com.fentedex.news.widget.base.ReadMoreTextView;

public class ReadMoreLayoutCallback implements ReadMoreTextView.ExpandCollapseListener {
    public final PodcastAuthorActivity activity;
    public final CoordinatorLayout.LayoutParams params;

    public ReadMoreLayoutCallback(PodcastAuthorActivity podcastAuthorActivity, CoordinatorLayout.LayoutParams layoutParams) {
        this.activity = podcastAuthorActivity;
        this.params = layoutParams;
    }

    @Override // com.fentedex.news.widget.base.ReadMoreTextView.ExpandCollapseListener
    public void onCollapsed() {
        // A value of 0 means no base has been cached yet; once a non-zero height is stored it is
        // reused, so repeated toggles do not build on each other.
        if (this.activity.currentTab == 0) {
            this.activity.currentTab = this.activity.appBarLayout.getHeight();
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = this.params;
        PodcastAuthorActivity podcastAuthorActivity = this.activity;
        // Example: a base of 600 px, a line height of 40 px and 5 lines give 600 - 40 * 3 = 480 px
        // here, and 720 px in onExpanded.
        marginLayoutParams.height = podcastAuthorActivity.currentTab - (podcastAuthorActivity.detailView.getLineHeight() * (this.activity.detailView.getLineCount() - 2));
        this.activity.appBarLayout.setLayoutParams(this.params);
        this.activity.appBarLayout.requestLayout();
    }

    @Override // com.fentedex.news.widget.base.ReadMoreTextView.ExpandCollapseListener
    public void onExpanded() {
        if (this.activity.currentTab == 0) {
            this.activity.currentTab = this.activity.appBarLayout.getHeight();
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = this.params;
        PodcastAuthorActivity podcastAuthorActivity = this.activity;
        marginLayoutParams.height = podcastAuthorActivity.currentTab + (this.activity.detailView.getLineHeight() * (this.activity.detailView.getLineCount() - 2));
        this.activity.appBarLayout.setLayoutParams(this.params);
        this.activity.appBarLayout.requestLayout();
    }
}
