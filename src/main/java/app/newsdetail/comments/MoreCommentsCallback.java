/*
 * Appends a further page of comments to the fragment's list and settles the refresh layout's
 * load-more state. Both methods do nothing when the fragment is detached, its host activity is
 * missing or finishing, or the call was cancelled. Unlike the first-page callbacks, it never calls
 * countDownAndRender and never clears the comments already held.
 */
package app.newsdetail.comments;

import androidx.annotation.NonNull;

import com.fentedex.common.BaseApp;
import com.fentedex.news.App;
import com.fentedex.news.data.Comment;
import com.fentedex.news.data.MatchPostInfoResponse;
import com.fentedex.news.newsdetail.original.OriginalCommentsFragment;
import com.galviza.britenex.R;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import app.ui.CustomToast;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoreCommentsCallback implements Callback<MatchPostInfoResponse> {

    public final OriginalCommentsFragment fragment;

    public MoreCommentsCallback(OriginalCommentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(@NonNull Call<MatchPostInfoResponse> call, @NonNull Throwable t) {
        if (fragment.isDetached() || fragment.hostActivity == null || fragment.hostActivity.isFinishing())
            return;
        if (call.isCanceled())
            return;
        // Connection and unknown-host errors show the no_connect toast, a socket timeout shows
        // time_out, and any other error shows no toast. In every case load-more then finishes as
        // failed.
        if (t instanceof ConnectException) {
            int runtimeFlag = App.runtimeFlag;
            CustomToast.showNormalToast(BaseApp.getAppContext(), BaseApp.getAppContext().getString(R.string.no_connect), 1).show();
        } else if (t instanceof UnknownHostException) {
            int runtimeFlag = App.runtimeFlag;
            CustomToast.showNormalToast(BaseApp.getAppContext(), BaseApp.getAppContext().getString(R.string.no_connect), 1).show();
        } else if (t instanceof SocketTimeoutException) {
            int runtimeFlag = App.runtimeFlag;
            CustomToast.showNormalToast(BaseApp.getAppContext(), BaseApp.getAppContext().getString(R.string.time_out), 1).show();
        }

        fragment.refreshLayout.finishLoadMore(false);
    }

    @Override
    public void onResponse(@NonNull Call<MatchPostInfoResponse> call, @NonNull Response<MatchPostInfoResponse> response) {
        if (fragment.isDetached() || fragment.hostActivity == null || fragment.hostActivity.isFinishing())
            return;
        if (call.isCanceled())
            return;
        if (response.isSuccessful()) {
            MatchPostInfoResponse body = response.body();
            // When the status is unsuccessful, result is not 100, or post is null, load-more
            // finishes as failed.
            if (body != null && body.result == 100) {
                if (body.post != null) {
                    // Items are gathered in a separate list so that this page alone decides the
                    // outcome, independent of comments already held.
                    List<TypedItem> dataList = new ArrayList<>();
                    if (body.post.comments != null) {
                        for (Comment commentBean : body.post.comments) {
                            TypedItem<Comment> typedItem = new TypedItem<>();
                            typedItem.type = 1;
                            typedItem.data = commentBean;
                            dataList.add(typedItem);
                        }
                    }
                    fragment.comments.addAll(dataList);
                    // An empty page, including a null comments field, marks no more data without
                    // re-rendering. A page of, say, five comments appends them, re-renders, and
                    // finishes load-more as successful.
                    if (dataList.isEmpty()) {
                        fragment.refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        fragment.renderItems();
                        fragment.refreshLayout.finishLoadMore(true);
                    }
                    return;
                }
            }
        }
        fragment.refreshLayout.finishLoadMore(false);

    }

}
