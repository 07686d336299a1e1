/*
 * Handles the reply to a request for a list of articles on behalf of one fragment. Both methods
 * drop the result when the fragment is detached, its host activity is missing or finishing, or the
 * call was cancelled. A failure switches the fragment's load layout to the empty-error state. A
 * response that passes those checks, usable or not, always ends in the fragment's
 * countDownAndRender step.
 */
package app.newsdetail.comments;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.newsdetail.original.OriginalCommentsFragment;

import java.util.Collection;
import java.util.List;

import app.more.state.OopsEmptyState;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OriginalArticleCallback implements Callback<BaseResponse<List<ListArticle>>> {

    public final OriginalCommentsFragment fragment;

    public OriginalArticleCallback(OriginalCommentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(
            @NonNull Call<BaseResponse<List<ListArticle>>> call,
            @NonNull Throwable t
    ) {
        if (fragment.isDetached() || fragment.hostActivity == null || fragment.hostActivity.isFinishing())
            return;
        if (call.isCanceled())
            return;

        fragment.loadManager.loadLayout.showCallback(OopsEmptyState.class);
    }

    @Override
    public void onResponse(
            @Nullable Call<BaseResponse<List<ListArticle>>> call,
            @Nullable Response<BaseResponse<List<ListArticle>>> response
    ) {
        if (fragment.isDetached() || fragment.hostActivity == null || fragment.hostActivity.isFinishing())
            return;
        if (call != null && call.isCanceled())
            return;
        // The stored articles are replaced only when the body has a bizCode of 10000. Any other
        // outcome keeps the previous list and still reaches countDownAndRender.
        if (response != null && response.isSuccessful()
                && response.body() != null
                && response.body().bizCode == 10000) {
            fragment.recommendedArticles.clear();
            fragment.recommendedArticles.addAll((Collection) response.body().data);
        }
        OriginalCommentsFragment.countDownAndRender(fragment);
    }

}
