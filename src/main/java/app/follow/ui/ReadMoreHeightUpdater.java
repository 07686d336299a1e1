/*
 * Resizes the activity's app bar when its ReadMoreTextView detail text collapses or expands. It
 * subtracts or adds the lines beyond three, times the line height, from a cached base height. The
 * base, appBarHeight, is taken from the app bar's current height the first time either callback
 * runs with it at zero, and is reused after that.
 */
package app.follow.ui;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.fentedex.news.follow.homepage.AbstractFollowLabelActivity;
import com.fentedex.news.widget.base.ReadMoreTextView;

public class ReadMoreHeightUpdater implements ReadMoreTextView.ExpandCollapseListener {

    public final AbstractFollowLabelActivity activity;
    public final CoordinatorLayout.LayoutParams params;

    public ReadMoreHeightUpdater(AbstractFollowLabelActivity activity, CoordinatorLayout.LayoutParams params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void onCollapsed() {
        if (activity.appBarHeight == 0) {
            activity.appBarHeight = activity.appBarLayout.getHeight();
        }
        // Example: a base of 600 and 7 lines of 40px give 600 - 4 * 40 = 440. With fewer than
        // three lines the term turns negative, and the height grows instead.
        params.height = activity.appBarHeight - (activity.detailView.getLineCount() - 3) *
                activity.detailView.getLineHeight();
        activity.appBarLayout.setLayoutParams(params);
        activity.appBarLayout.requestLayout();

    }

    @Override
    public void onExpanded() {
        if (activity.appBarHeight == 0) {
            activity.appBarHeight = activity.appBarLayout.getHeight();
        }
        // Same base plus the extra lines: 600 + 4 * 40 = 760 for the example above.
        params.height = activity.appBarHeight + (activity.detailView.getLineCount() - 3) *
                activity.detailView.getLineHeight();
        activity.appBarLayout.setLayoutParams(params);
        activity.appBarLayout.requestLayout();
    }
}
