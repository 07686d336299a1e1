/*
 * Receives the comment-list response for a NewsDetailActivity and rebuilds its commentItems. A
 * successful response replaces the list with one ValueHolder of type 7 per comment, with the first
 * flag set only on the first one. Both success and failure then call decrementPendingRequests and
 * updateDetailList, so the activity's pending count is lowered once per call that reaches those
 * lines.
 */
package app.newsdetail;

import androidx.annotation.NonNull;

import com.fentedex.common.data.CircleBaseResponse;
import com.fentedex.news.data.Comment;
import com.fentedex.news.newsdetail.NewsDetailActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommentListCallback implements Callback<CircleBaseResponse<List<Comment>>> {
    public final NewsDetailActivity activity;

    public CommentListCallback(NewsDetailActivity newsDetailActivity) {
        this.activity = newsDetailActivity;
    }

    @Override
    public void onFailure(@NonNull Call<CircleBaseResponse<List<Comment>>> call, @NonNull Throwable e) {
        // The failure path decrements and refreshes without checking whether the activity is
        // finishing or the call was cancelled.
        NewsDetailActivity.decrementPendingRequests(this.activity);
        NewsDetailActivity.updateDetailList(this.activity);
    }

    @Override
    public void onResponse(@NonNull Call<CircleBaseResponse<List<Comment>>> call, @NonNull Response<CircleBaseResponse<List<Comment>>> response) {
        List<Comment> list;
        // For a finishing activity or a cancelled call, nothing runs here, including the
        // decrement.
        if (!this.activity.isFinishing() && !call.isCanceled()) {
            if (response.isSuccessful()) {
                // The list is cleared for any successful HTTP response, so a body that is null,
                // has a result other than 100 or has null data leaves no comments instead of old
                // ones.
                this.activity.commentItems.clear();
                CircleBaseResponse<List<Comment>> body = response.body();
                if (!(body == null || body.result != 100 || (list = body.data) == null)) {
                    boolean first = true;
                    for (Comment comment : list) {
                        ValueHolder valueHolder = new ValueHolder();
                        valueHolder.position = 7;
                        valueHolder.value = comment;
                        // first is true only for the first comment, so three comments get true,
                        // false and false.
                        valueHolder.selected = first;
                        first = false;
                        this.activity.commentItems.add(valueHolder);
                    }
                }
            }
            NewsDetailActivity.decrementPendingRequests(this.activity);
            NewsDetailActivity.updateDetailList(this.activity);
        }
    }
}
