/*
 * Wraps the comment list response into rows and meets PostInfoCallback on commentLatch, which
 * starts at two. Both callbacks count down first, and the second to finish calls onCommentsLoaded
 * with both lists.
 */
package detail;

import com.fentedex.common.data.CircleBaseResponse;
import com.fentedex.news.data.Comment;

import java.util.List;

import app.model.CodeDataHolder;
import app.model.CommentItem;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommentsCallback implements Callback<CircleBaseResponse<List<Comment>>> {
    public final PostDetailState state;
    public final DetailListener listener;

    public CommentsCallback(PostDetailState state, DetailListener listener) {
        this.state = state;
        this.listener = listener;
    }

    @Override
    public void onFailure(Call<CircleBaseResponse<List<Comment>>> call, Throwable t) {
        // A network failure reports onFailed only when it is the last of the pair; if it finishes
        // first, the other callback later reports onCommentsLoaded with whatever was gathered.
        state.commentLatch.countDown();
        if (state.commentLatch.getCount() == 0) {
            listener.onFailed();
        }
    }

    @Override
    public void onResponse(Call<CircleBaseResponse<List<Comment>>> call, Response<CircleBaseResponse<List<Comment>>> response) {
        state.commentLatch.countDown();

        if (call.isCanceled()) {
            return;
        }

        if (response.isSuccessful()) {
            CircleBaseResponse<List<Comment>> body = response.body();
            if (body != null && body.isSuccessful()) {
                List<Comment> data = body.data;
                if (null != data) {
                    // Only the first comment of this response is marked selected; the rest are not
                    // touched.
                    boolean selected = true;
                    for (Comment comment : data) {
                        CodeDataHolder<CommentItem> holder = new CodeDataHolder<>();
                        CommentItem commentItem = new CommentItem();
                        holder.code = 4;
                        holder.data = commentItem;
                        commentItem.comment = comment;
                        if (selected) {
                            commentItem.selected = true;
                            selected = false;
                        }
                        // Rows are appended with code 4, so earlier rows stay until
                        // PostDetailState.reset() clears the list.
                        state.commentItems.add(holder);
                    }
                }
            }
        }

        if (state.commentLatch.getCount() == 0) {
            listener.onCommentsLoaded(state.commentItems, state.postCommentItems);
        }
    }
}
