/*
 * Routes the comment bar's write and comment actions to the activity. In web mode both scroll to
 * the in-page comment section; otherwise both call openComments, with true for writing and false
 * for opening.
 */
package app.newsdetail;

import com.fentedex.news.newsdetail.NewsDetailActivity;
import com.fentedex.news.widget.CommentBottomView;

public class CommentBottomCallback implements CommentBottomView.CommentActionListener {
    public final NewsDetailActivity activity;

    public CommentBottomCallback(NewsDetailActivity newsDetailActivity) {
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
