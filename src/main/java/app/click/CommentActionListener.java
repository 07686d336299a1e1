/*
 * Opens the comment list dialog from the comment bar of the micro blog detail screen.
 */
package app.click;

import com.fentedex.news.data.ListArticle;
import com.fentedex.news.microblog.ui.MicroBlogDetailActivity;
import com.fentedex.news.lannetro.fragment.CommnetListDialogFragment;
import com.fentedex.news.widget.CommentBottomView;

public class CommentActionListener
implements CommentBottomView.CommentActionListener {
    public final MicroBlogDetailActivity activity;

    public CommentActionListener(MicroBlogDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean interceptWrite() {
        return false;
    }

    @Override
    public boolean onCommentClick() {
        // Every path returns true: a missing article, a finishing activity, and an exception while
        // showing the dialog, which is caught and dropped.
        if (this.activity.article == null) {
            return true;
        }
        if (this.activity.isFinishing()) {
            return true;
        }
        try {
            ListArticle listArticle = this.activity.article;
            CommnetListDialogFragment.newInstance(listArticle, false, "TAG_MICRO_BLOG").show(this.activity.getSupportFragmentManager(), "");
            return true;
        }
        catch (Exception exception) {
            return true;
        }
    }
}
