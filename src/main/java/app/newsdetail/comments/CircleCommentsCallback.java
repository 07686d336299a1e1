/*
 * Turns a comment-list reply into hot-comment items held by the fragment. A failure shows the
 * fragment's empty-error state. Every response, whether or not it carried comments, ends in the
 * fragment's countDownAndRender step.
 */
package app.newsdetail.comments;

import com.fentedex.common.data.CircleBaseResponse;
import com.fentedex.news.data.Comment;
import com.fentedex.news.newsdetail.original.OriginalCommentsFragment;

import java.util.List;

import app.more.state.OopsEmptyState;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CircleCommentsCallback implements Callback<CircleBaseResponse<List<Comment>>> {

    public final OriginalCommentsFragment fragment;

    public CircleCommentsCallback(OriginalCommentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<CircleBaseResponse<List<Comment>>> call, Throwable t) {
        fragment.loadManager.loadLayout.showCallback(OopsEmptyState.class);
    }

    @Override
    public void onResponse(
            Call<CircleBaseResponse<List<Comment>>> call,
            Response<CircleBaseResponse<List<Comment>>> response
    ) {
        if (response.isSuccessful()) {
            CircleBaseResponse<List<Comment>> body = response.body();
            // Existing hot comments are replaced only when result is 100 and the list is
            // non-empty. An empty or rejected reply leaves the previous ones in place.
            if (body != null && body.result == 100) {
                List<Comment> comments = body.data;
                if (comments != null && comments.size() > 0) {
                    fragment.hotComments.clear();
                    // Only the first comment is flagged isFirst, so with three comments just index
                    // 0 gets it, while all of them get isHot.
                    comments.get(0).isFirst = true;
                    for (Comment comment : comments) {
                        // hot comments
                        comment.isHot = true;
                        // Each comment is wrapped with type 1, the same tag the post-comment
                        // callbacks use.
                        TypedItem<Comment> typedItem = new TypedItem<>();
                        typedItem.data = comment;
                        typedItem.type = 1;
                        fragment.hotComments.add(typedItem);
                    }
                }
            }
        }
        OriginalCommentsFragment.countDownAndRender(fragment);
    }

}
