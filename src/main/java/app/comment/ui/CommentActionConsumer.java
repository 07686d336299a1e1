/*
 * An event consumer tied to one comments fragment, whose behavior depends on the action code given
 * at construction. Action 0 reloads the fragment's comments and ignores the argument. Any other
 * code treats the argument as a CommentPayload, copies its like count and like state onto
 * matching comments in the fragment's list, and redraws each changed row.
 */
package app.comment.ui;

import android.text.TextUtils;
import android.util.Pair;

import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.news.data.Comment;
import com.fentedex.news.lannetro.fragment.CommentsFragment;

import app.payload.CommentPayload;

public final /* synthetic */ class CommentActionConsumer implements io.reactivex.functions.Consumer {
    public final /* synthetic */ int action;
    public final /* synthetic */ CommentsFragment fragment;

    public /* synthetic */ CommentActionConsumer(CommentsFragment commentsFragment, int action) {
        this.action = action;
        this.fragment = commentsFragment;
    }

    /** The comment update form, for the fragment's CommentPayload subscription. */
    public CommentActionConsumer(CommentsFragment commentsFragment) {
        this(commentsFragment, 1);
    }

    @Override
    public final void accept(Object obj) {
        switch (this.action) {
            case 0:
                this.fragment.reload(true);
                return;
            default:
                CommentPayload event = (CommentPayload) obj;
                Comment updated = event.comment;
                String commentId = updated.commentId;
                // The scan does not stop at the first match, so every entry carrying the same
                // comment id is updated and redrawn.
                for (Pair pair : this.fragment.commentsList) {
                    Object second = pair.second;
                    if (second instanceof Comment) {
                        Comment comment = (Comment) second;
                        if (TextUtils.equals(commentId, comment.commentId)) {
                            comment.likeCount = updated.likeCount;
                            comment.like = updated.like;
                            // An analytics event is sent only when the new like state is "1"; any
                            // other value reports nothing.
                            if (TextUtils.equals(comment.like, "1")) {
                                AnalyticsReporter.reportExposure(commentId, "1", "button_click", "lannetro_comment_like");
                            }
                            RecyclerView.Adapter adapter = this.fragment.adapter;
                            // The row position is the pair's index in commentItems, so that list
                            // and the adapter must stay in the same order.
                            adapter.notifyItemChanged(this.fragment.commentsList.indexOf(pair));
                        }
                    }
                }
                return;
        }
    }
}
