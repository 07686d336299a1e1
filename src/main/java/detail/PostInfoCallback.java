/*
 * Reads the post's details into PostDetailState and collects the post's own comments as code-5
 * rows, kept apart from the code-4 rows of CommentsCallback. It shares commentLatch with that
 * callback, and whichever of the two finishes second reports both comment lists. If this response
 * arrives first, commentCount and liked are already in the state by the time the report goes out.
 */
package detail;

import android.text.TextUtils;

import com.fentedex.news.data.Comment;
import com.fentedex.news.data.MatchPostInfoResponse;
import com.fentedex.news.data.Post;

import java.util.List;
import java.util.Objects;

import app.model.CodeDataHolder;
import app.model.CommentItem;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostInfoCallback implements Callback<MatchPostInfoResponse> {
    public final PostDetailState state;
    public final DetailListener listener;

    public PostInfoCallback(PostDetailState state, DetailListener listener) {
        this.state = state;
        this.listener = listener;
    }

    @Override
    public void onFailure(Call<MatchPostInfoResponse> call, Throwable t) {
        // On network failure nothing in the state changes; onFailed fires only if this was the
        // second call to finish.
        state.commentLatch.countDown();
        if (state.commentLatch.getCount() == 0) {
            listener.onFailed();
        }
    }

    @Override
    public void onResponse(Call<MatchPostInfoResponse> call, Response<MatchPostInfoResponse> response) {
        state.commentLatch.countDown();

        if (call.isCanceled()) {
            return;
        }

        if (response.isSuccessful()) {
            MatchPostInfoResponse body = response.body();
            if (body != null && body.isSuccessful()) {
                Post post = body.post;
                if (null != post) {
                    // TextUtils.isEmpty treats null and "" alike, so both give 0, while "12" gives
                    // 12.
                    int commentCount;
                    try {
                        commentCount = TextUtils.isEmpty(post.commentCount) ? 0 : Integer.parseInt(body.post.commentCount);
                    } catch (NumberFormatException e) {
                        commentCount = 0;
                    }
                    state.commentCount = commentCount;

                    // liked is true only for the exact string "1"; null, "0" or "true" all give
                    // false.
                    state.liked = TextUtils.equals("1", body.post.like);

                    if (!TextUtils.isEmpty(body.post.likeCount) && TextUtils.isDigitsOnly(body.post.likeCount)) {
                        // The parsed like count is not stored.
                        int likeCount = Integer.valueOf(body.post.likeCount);
                        Objects.requireNonNull(state);
                    }

                    List<Comment> comments = body.post.comments;
                    if (null != comments) {
                        // As in CommentsCallback, only the first comment is marked selected, and
                        // rows are appended to postCommentItems until reset() clears the list.
                        boolean selected = true;
                        for (Comment comment : comments) {
                            CodeDataHolder<CommentItem> holder = new CodeDataHolder<>();
                            CommentItem commentItem = new CommentItem();
                            holder.code = 5;
                            holder.data = commentItem;
                            commentItem.comment = comment;
                            if (selected) {
                                commentItem.selected = true;
                                selected = false;
                            }
                            state.postCommentItems.add(holder);
                        }
                    }
                }
            }
        }

        if (state.commentLatch.getCount() == 0) {
            listener.onCommentsLoaded(state.commentItems, state.postCommentItems);
        }
    }
}
