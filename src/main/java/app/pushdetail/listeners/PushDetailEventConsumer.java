/*
 * Handles bus events for the push news detail screen, the branch chosen by kind. Kind 0 takes a
 * TimedFlagPayload (a comment was posted) and reloads the article's comments, scrolling to them
 * once they are rebuilt. Kind 1 takes a CommentListBase (the comment entry row was tapped) and
 * opens the comments as the comment bar's comment button does.
 */
package app.pushdetail.listeners;

import com.fentedex.news.data.ListArticle;
import com.fentedex.news.newsdetail.push.PushNewsDetailActivity;

import io.reactivex.functions.Consumer;

public final class PushDetailEventConsumer implements Consumer<Object> {
    public final PushNewsDetailActivity activity;
    public final int kind;

    public PushDetailEventConsumer(PushNewsDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void accept(Object event) {
        if (kind == 0) {
            ListArticle article = activity.getViewModel().article.getValue();
            if (article != null) {
                activity.getViewModel().loadComments(true, article.topicId);
            }
            return;
        }
        activity.getCommentListener().onCommentClick();
    }
}
