/*
 * Handles the match-post response for a NewsDetailActivity. It stores the post's comment count in
 * pageMode, posts the count and like state on the shared EventBus, and rebuilds the hot-comment
 * items as type 8. After lowering the pending-request count and refreshing the detail list, it
 * scrolls to the first hot comment when it was created with loadComments true.
 * DetailEventConsumer's type 0 creates it that way.
 */
package app.newsdetail;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.bundle.AppUtils;
import app.payload.MatchPostPayload;
import app.payload.TextFlagPayload;
import app.util9.EventBus;

import com.fentedex.news.data.Comment;
import com.fentedex.news.data.MatchPostInfoResponse;
import com.fentedex.news.newsdetail.NewsDetailActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MatchPostInfoCallback implements Callback<MatchPostInfoResponse> {
    public final NewsDetailActivity activity;
    public final boolean loadComments;

    public MatchPostInfoCallback(NewsDetailActivity newsDetailActivity, boolean loadComments) {
        this.activity = newsDetailActivity;
        this.loadComments = loadComments;
    }

    @Override
    public void onFailure(@NonNull Call<MatchPostInfoResponse> call, @NonNull Throwable e) {
        // On failure the pending count is always lowered, but the list is refreshed only when
        // loadComments is false.
        if (!this.activity.isFinishing() && !call.isCanceled()) {
            NewsDetailActivity.decrementPendingRequests(this.activity);
            if (!this.loadComments) {
                NewsDetailActivity.updateDetailList(this.activity);
            }
        }
    }

    @Override
    public void onResponse(@NonNull Call<MatchPostInfoResponse> call, @NonNull Response<MatchPostInfoResponse> response) {
        // Only a successful response whose body has result 100 and a non-null post does any work;
        // on any other response, the pending count is lowered and the list is refreshed.
        if (!this.activity.isFinishing() && !call.isCanceled()) {
            MatchPostInfoResponse body = response.isSuccessful() ? response.body() : null;
            if (body != null && body.result == 100 && body.post != null) {
                // Hot comments are cleared only after the body is known to be usable, so a
                // rejected response keeps the previous ones.
                this.activity.hotCommentItems.clear();
                // A null or empty count string gives pageMode 0; otherwise the string is parsed as
                // a decimal int, so "12" gives 12, and text that is not one gives 0.
                if (TextUtils.isEmpty(body.post.commentCount)) {
                    this.activity.pageMode = 0;
                } else {
                    this.activity.pageMode = AppUtils.parseIntOrDefault(body.post.commentCount, 0);
                }
                EventBus instance = EventBus.Holder.INSTANCE;
                NewsDetailActivity newsDetailActivity = this.activity;
                // Bus subscribers receive the topic id together with the parsed count.
                MatchPostPayload matchPostPayload = new MatchPostPayload(newsDetailActivity.topicId, newsDetailActivity.pageMode);
                instance.subject.onNext(matchPostPayload);
                // Like state is true only when the post's like field is exactly the string "1".
                boolean equals = TextUtils.equals("1", body.post.like);
                TextFlagPayload textFlagPayload = new TextFlagPayload(this.activity.topicId, equals);
                instance.subject.onNext(textFlagPayload);
                List<Comment> list = body.post.comments;
                if (list != null) {
                    boolean first = true;
                    for (Comment comment : list) {
                        ValueHolder valueHolder = new ValueHolder();
                        // Hot comments use item type 8, which the scroll search below looks for;
                        // regular comments from CommentListCallback use type 7.
                        valueHolder.position = 8;
                        valueHolder.value = comment;
                        valueHolder.selected = first;
                        first = false;
                        this.activity.hotCommentItems.add(valueHolder);
                    }
                }
                // The scroll search below reads detailItems only after updateDetailList has been
                // called.
                NewsDetailActivity.decrementPendingRequests(this.activity);
                NewsDetailActivity.updateDetailList(this.activity);
                if (this.loadComments) {
                    // Scroll to the first hot comment
                    NewsDetailActivity newsDetailActivity2 = this.activity;
                    int i = 0;
                    // Scrolls to the first item of type 8; with none, the loop ends at the list
                    // size without scrolling.
                    while (true) {
                        if (i >= newsDetailActivity2.detailItems.size()) {
                            break;
                        } else if (newsDetailActivity2.detailItems.get(i).position == 8) {
                            newsDetailActivity2.scrollToDetailItem(i);
                            break;
                        } else {
                            i++;
                        }
                    }
                }
            } else {
                NewsDetailActivity.decrementPendingRequests(this.activity);
                NewsDetailActivity.updateDetailList(this.activity);
            }
        }
    }
}
