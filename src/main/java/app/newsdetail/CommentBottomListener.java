/*
 * Routes the comment bar's write and comment actions to the activity. isWebMode chooses between
 * scrolling to the in-page comment section and calling openComments.
 */
package app.newsdetail;

import com.fentedex.news.newsdetail.NewsDetailActivity;
import com.fentedex.news.widget.CommentBottomView;

public class CommentBottomListener implements CommentBottomView.CommentActionListener {
    public final NewsDetailActivity activity;

    public CommentBottomListener(NewsDetailActivity newsDetailActivity) {
        this.activity = newsDetailActivity;
    }

    @Override
    public boolean interceptWrite() {
        NewsDetailActivity newsDetailActivity = this.activity;
        if (newsDetailActivity.isWebMode) {
            newsDetailActivity.scrollToCommentSection();
            return false;
        }
        NewsDetailActivity.openComments(newsDetailActivity, true);
        return true;
    }

    @Override
    public boolean onCommentClick() {
        NewsDetailActivity newsDetailActivity = this.activity;
        if (newsDetailActivity.isWebMode) {
            newsDetailActivity.scrollToCommentSection();
            return true;
        }
        NewsDetailActivity.openComments(newsDetailActivity, false);
        return true;
    }
}
