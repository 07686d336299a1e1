/*
 * Fills the fragment's main comment list from a post-info reply. Both methods ignore the result
 * when the fragment is detached, its host activity is missing or finishing, or the call was
 * cancelled. A failure shows the empty-error state. A response that passes those checks always
 * reaches countDownAndRender, even when it carries no post.
 */
package app.newsdetail.comments;

import androidx.annotation.NonNull;

import com.fentedex.news.data.Comment;
import com.fentedex.news.data.MatchPostInfoResponse;
import com.fentedex.news.data.Post;
import com.fentedex.news.newsdetail.original.OriginalCommentsFragment;

import java.util.List;

import app.more.state.OopsEmptyState;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostCommentsCallback implements Callback<MatchPostInfoResponse> {

    public final OriginalCommentsFragment fragment;

    public PostCommentsCallback(OriginalCommentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(@NonNull Call<MatchPostInfoResponse> call, @NonNull Throwable t) {
        if (fragment.isDetached() || fragment.hostActivity == null || fragment.hostActivity.isFinishing())
            return;
        if (call.isCanceled())
            return;

        fragment.loadManager.loadLayout.showCallback(OopsEmptyState.class);
    }

    @Override
    public void onResponse(@NonNull Call<MatchPostInfoResponse> call, @NonNull Response<MatchPostInfoResponse> response) {
        if (fragment.isDetached() || fragment.hostActivity == null || fragment.hostActivity.isFinishing())
            return;
        if (call.isCanceled())
            return;

        if (response.isSuccessful()) {
            MatchPostInfoResponse body = response.body();
            if (body != null && body.result == 100) {
                Post post = body.post;
                if (post != null) {
                    List<Comment> comments = post.comments;
                    // The clear happens before the size check, so a post with null or empty
                    // comments leaves the fragment with none rather than stale ones. A missing
                    // post or a result other than 100 skips the clear entirely.
                    fragment.comments.clear();
                    if (comments != null && comments.size() > 0) {
                        // Only index 0 is marked isFirst, and each comment becomes a type-1 item
                        // in reply order.
                        comments.get(0).isFirst = true;
                        for (Comment comment : comments) {
                            TypedItem<Comment> typedItem = new TypedItem<>();
                            typedItem.type = 1;
                            typedItem.data = comment;
                            fragment.comments.add(typedItem);
                        }
                    }
                }
            }
        }
        OriginalCommentsFragment.countDownAndRender(fragment);
    }

}
