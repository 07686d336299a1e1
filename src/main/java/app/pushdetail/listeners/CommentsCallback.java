/*
 * Rebuilds the comment items of the push detail view model from a Retrofit response, then
 * refreshes the model's items. A failure refreshes without touching the comments, while a
 * cancelled response returns without refreshing.
 */
package app.pushdetail.listeners;

import com.fentedex.common.data.CircleBaseResponse;
import com.fentedex.news.data.Comment;
import com.fentedex.news.newsdetail.push.PushNewsDetailsViewModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.newsdetail.ValueHolder;

import app.util8.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CommentsCallback implements Callback {
    public final PushNewsDetailsViewModel viewModel;
    public CommentsCallback(PushNewsDetailsViewModel viewModel) {
        this.viewModel = viewModel;
    }



    @Override
    public void onFailure(Call call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        viewModel.refreshItems();
    }



    @Override
    public void onResponse(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        if (call.isCanceled()) {
            return;
        }
        if (response.isSuccessful()) {
            // The list is cleared as soon as the HTTP call succeeds, so a null body or a result
            // code other than 100 leaves it empty rather than keeping the earlier comments.
            viewModel.commentItems.clear();
            CircleBaseResponse<List<Comment>> circleBaseResponse = (CircleBaseResponse) response.body();
            if (circleBaseResponse != null && circleBaseResponse.result == 100) {
                Iterable<Comment> comments = circleBaseResponse.data;
                if (comments != null) {
                    int index = 0;
                    for (Comment comment : comments) {
                        int next = index + 1;
                        // index can only be negative if the int counter wrapped past its maximum,
                        // and that case always ends in a throw.
                        if (index < 0) {
                            CommonUtils.throwIndexOverflow();
                            throw null;
                        }
                        ValueHolder holder = new ValueHolder();
                        holder.position = 7;
                        holder.value = comment;
                        // Only the first comment, at index 0, is marked selected; every holder
                        // gets position 7.
                        holder.selected = index == 0;

                        viewModel.commentItems.add(holder);
                        index = next;
                    }
                }
            }
        }
        viewModel.refreshItems();
    }
}
