/*
 * Answers comment bar actions for a BaseDetailActivity: writing is gated by
 * CommentActionUtils.isActionEnabled, and a comment tap collapses the activity's app bar.
 */
package app.detail.listener;

import com.fentedex.news.vote.activity.BaseDetailActivity;
import com.fentedex.news.widget.CommentActionUtils;
import com.fentedex.news.widget.CommentBottomView;

public class CommentBottomCallback implements CommentBottomView.CommentActionListener {
    private final BaseDetailActivity activity;

    public CommentBottomCallback(BaseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean interceptWrite() {
        // The check receives this listener, not the activity.
        return CommentActionUtils.isActionEnabled(this);
    }

    @Override
    public boolean onCommentClick() {
        activity.appBarLayout.setExpanded(false);
        return false;
    }
}
